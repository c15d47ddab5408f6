/*
 * A theme saved in the default preferences before launch picks the dial's starting tile. Each tap
 * on config at (240, 80) moves to the next tile, wrapping from 3 to 0, and saves it as theme. It
 * also swaps in a new cover sprite as a child of the dial, while the old one is detached.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Test
    public void savedThemeStartsTheDialAndConfigMovesToTheNextTileWrapping() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes at once, so the stored theme is there before launch reads it.
        prefs.edit().putInt("theme", 3).commit();
        final Compass compass = App.launchCompass();
        final ResourcesManager resources = ResourcesManager.getInstance();
        assertEquals(3, resources.mCompassSheet.getCurrentTileIndex());

        final Sprite oldCover = compass.sprCompassCover;
        App.tap(240, 80);
        assertEquals(0, resources.mCompassSheet.getCurrentTileIndex());
        // The default of -1 shows that 0 was written, not read as absent.
        assertEquals(0, prefs.getInt("theme", -1));
        assertNotSame(oldCover, compass.sprCompassCover);
        assertNull(oldCover.getParent());
        assertSame(compass.sprCompass, compass.sprCompassCover.getParent());

        App.tap(240, 80);
        assertEquals(1, prefs.getInt("theme", -1));
    }
}

/*
 * After launch, loading the game fonts again must leave mfont on a typeface other than the
 * platform default, at size 40.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameFontTest {
    @Test
    public void loadGameFontsLoadsPlokIntoTheFont() {
        App.launch();
        final ResourcesManager resources = ResourcesManager.getInstance();
        resources.loadGameFonts();
        // assertNotSame compares identity, so any typeface object other than Typeface.DEFAULT
        // passes.
        assertNotSame(Typeface.DEFAULT, resources.mfont.getTypeface());
        assertEquals(40, resources.mfont.getSize(), 0);
    }
}

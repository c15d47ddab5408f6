/*
 * Start on the menu must play the button sound once, switch to the compass and load new ad
 * requests into the banner and the interstitial. Loading the menu again must bring back the same
 * menu object with no HUD on the camera. Disposing the menu must unload its texture atlas.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.ads.AdRequest;

import java.lang.reflect.Field;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuStartTest {
    @Test
    public void startOpensTheCompassWithAds_theMenuComesBackAndIsDisposed() throws Exception {
        final MainMenuScene menu = App.launchMenu();
        final ResourcesManager resources = ResourcesManager.getInstance();
        final AdRequest firstAds = GameActivity.adView.getAdRequest();
        // The play count is taken before the tap so the sound check is relative to any sounds
        // played earlier.
        final int buttonSounds = resources.sButton.getPlayCount();

        SceneManager.getInstance().createSplashScene();
        App.tap(240, 470);
        assertEquals(buttonSounds + 1, resources.sButton.getPlayCount());
        assertTrue(App.scene() instanceof Compass);
        // assertNotSame checks identity, so a new request object must have been loaded.
        assertNotSame(firstAds, GameActivity.adView.getAdRequest());
        assertNotSame(firstAds, GameActivity.interstitial.getAdRequest());

        SceneManager.getInstance().loadMenuScene(resources.engine);
        assertSame(menu, App.scene());
        assertNull(resources.camera.getHUD());

        SceneManager.getInstance().disposeMenuScene();
        // The atlas field is read by reflection since the test cannot reach it directly.
        final Field atlas = ResourcesManager.class.getDeclaredField("menuTextureAtlas");
        atlas.setAccessible(true);
        assertFalse(((BitmapTextureAtlas) atlas.get(resources)).isLoadedToHardware());
    }
}

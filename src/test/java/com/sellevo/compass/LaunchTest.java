/*
 * The splash is still shown right after launch and after 1.5 s. By 2.1 s the compass has replaced
 * it, with its cover drawn at 0.8 scale and both the banner and the interstitial given an ad
 * request.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashThenCompassWithItsDialAndAds() {
        App.launch();
        assertTrue(App.scene() instanceof SplashScene);
        App.idle(1.5);
        assertTrue(App.scene() instanceof SplashScene);

        // 1.5 + 0.6 = 2.1 s, just past the 2 s splash.
        App.idle(0.6);
        final Compass compass = (Compass) App.scene();
        assertEquals(0.8f, compass.sprCompassCover.getScaleX(), 0);
        assertNotNull(GameActivity.adView.getAdRequest());
        assertNotNull(GameActivity.interstitial.getAdRequest());
    }
}

/*
 * Drives the address lookup through GeocoderAnswers, which answers every Geocoder, records each
 * position asked and can be held by a latch. With the network off, a GPS fix is stored, but
 * nothing is asked and no address shows. Back online, one lookup gets null and still nothing
 * shows. A held lookup keeps the text hidden while the screen ticks; once released, the address
 * appears. A later answer updates strAddress while the shown text keeps the first address.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderAnswers.class)
public class AddressTest {
    @Test
    public void fixIsLookedUpOnlyOnlineEveryFiveSecondsWhileTheScreenGoesOnClippedAndShownOnce() throws Exception {
        final Compass compass = App.launchCompass();
        final GameActivity activity = ResourcesManager.getInstance().activity;
        final ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is kept so it can be restored after the test clears it.
        final NetworkInfo online = connectivity.getActiveNetworkInfo();
        final ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        final Location fix = new Location("gps");
        fix.setLatitude(51.5237);
        fix.setLongitude(-0.1585);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        // 5.5 s spans one five-second lookup period, so an empty ASKED list means no lookup was
        // made while offline.
        App.idle(5.5);
        assertEquals(51.5237, ResourcesManager.getInstance().mUserLocation.getLatitude(), 0);
        assertTrue(GeocoderAnswers.ASKED.isEmpty());
        assertFalse(compass.txtAddress.isVisible());

        // Online, with no match: the geocoder answers null and nothing is shown.
        network.setActiveNetworkInfo(online);
        App.idle(5.5);
        // The lookup runs off the screen thread, so await mixes real sleeps with engine time until
        // the answer is recorded.
        App.await(() -> GeocoderAnswers.ASKED.size() == 1);

        // The screen goes on while the geocoder has not answered.
        GeocoderAnswers.answer("221B Baker Street", "London NW1 6XE, United Kingdom");
        // A latch of one makes getFromLocation block for up to a second, so this idle runs while
        // the lookup is unanswered.
        GeocoderAnswers.hold = new CountDownLatch(1);
        App.idle(5.5);
        assertFalse(compass.txtAddress.isVisible());
        GeocoderAnswers.hold.countDown();
        // The first line and its newline take 18 characters, so the 34th character is the space
        // after the second line's comma, which the trim drops.
        App.await(compass.txtAddress::isVisible);
        // One entry comes from the null answer and one from the held lookup, each written as
        // latitude, comma, longitude.
        assertEquals(List.of("51.5237,-0.1585", "51.5237,-0.1585"), GeocoderAnswers.ASKED);
        // Both lines with their newlines, clipped to 34 characters, then trimmed.
        assertEquals("221B Baker Street\nLondon NW1 6XE,", compass.txtAddress.getText());

        GeocoderAnswers.answer("1 Main St");
        App.idle(5.5);
        // Only strAddress takes the new answer; the next assertion shows txtAddress keeps the text
        // it showed first.
        App.await(() -> "1 Main St".equals(compass.strAddress));
        assertEquals("1 Main St", compass.strAddress);
        assertEquals("221B Baker Street\nLondon NW1 6XE,", compass.txtAddress.getText());
    }
}

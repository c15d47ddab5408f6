/*
 * Checks the email button end to end. With a fix and a one-line geocoder answer in place, a tap
 * must start a chooser around a send intent, but only once a screenshot thread has written its
 * file. The send intent carries a fixed subject, a body with the address and position, and a file
 * URI. That URI points to a PNG in the app's external files directory whose size matches the
 * camera's surface.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import java.io.File;

import org.andengine.engine.camera.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderAnswers.class)
public class EmailTest {
    @Test
    public void emailButtonMailsAScreenshotWithTheAddressAndPosition() throws Exception {
        final GameActivity activity = App.launch();
        final Location fix = new Location("gps");
        fix.setLatitude(51.5034);
        fix.setLongitude(-0.1276);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        GeocoderAnswers.answer("10 Downing Street");
        // 7.6 s covers the 2 s splash plus just over one five-second lookup period, so the compass
        // is up and a lookup has been asked.
        App.idle(7.6);
        final Compass compass = (Compass) App.scene();
        App.await(() -> "10 Downing Street".equals(compass.strAddress));

        // App.tap turns camera coordinates into surface pixels with y flipped, so y 80 lies near
        // the bottom of the screen.
        App.tap(400, 80);
        // The mail waits for the screenshot, which its own thread writes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // peek leaves the intent queued, so the chooser is still there to be taken below.
        App.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("Worked", ShadowLog.getLogsForTag("Capture").get(1).msg);
        final Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Compass Snapshot by Examplesoft", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The check uses contains, not equals, so the body may carry more text around these three
        // lines.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Address: 10 Downing Street\nLatitude: 51.5034\nLongitude: -0.1276\n"));
        final Uri stream = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", stream.getScheme());
        final File shot = new File(stream.getPath());
        assertEquals(activity.getExternalFilesDir(null), shot.getParentFile());
        assertTrue(shot.getName().matches("Screen_\\d+\\.png"));

        final BitmapFactory.Options png = new BitmapFactory.Options();
        // Decoding bounds only fills outWidth and outHeight without building the bitmap.
        png.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shot.getPath(), png);
        final Camera camera = ResourcesManager.getInstance().camera;
        // A nonzero surface width makes the size checks below compare real dimensions.
        assertTrue(camera.getSurfaceWidth() > 0);
        assertEquals(camera.getSurfaceWidth(), png.outWidth);
        assertEquals(camera.getSurfaceHeight(), png.outHeight);
    }
}

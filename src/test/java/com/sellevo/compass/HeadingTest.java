/*
 * The first test adds an orientation sensor before resume and waits out the splash. It then sends
 * yaw readings and, after each, checks the stored direction, the dial's rotation, the degree text
 * and the bearing letter. The second test calls headingToString2 directly on the edges of its
 * eight 45-degree sectors.
 */
package com.sellevo.compass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class HeadingTest {
    @Test
    public void orientationTurnsTheDialAndShowsDegreesAndBearing() {
        final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // A one-element array lets the lambda hand the shadow back, since a lambda can only
        // capture effectively final locals.
        final ShadowSensorManager[] sensors = new ShadowSensorManager[1];
        // The sensor is added in the hook between create and resume, so it is there by the time
        // the activity resumes.
        App.launch(pActivity -> {
            sensors[0] = shadowOf((SensorManager) pActivity.getSystemService(Context.SENSOR_SERVICE));
            sensors[0].addSensor(sensor);
        });
        App.idle(2.1);
        final Compass compass = (Compass) App.scene();

        turn(sensors[0], sensor, 100);
        // The readings fit a stored yaw plus 360 that is shown less 360 when above 360. For
        // example, 100 is stored as 460 and shown as 100, -90 shows 270, and 170 gives 530 and
        // shows 170.
        assertEquals(460, ResourcesManager.getInstance().mUserDirection, 0);
        assertHeading(compass, 100, "E");
        turn(sensors[0], sensor, -90);
        assertHeading(compass, 270, "W");
        turn(sensors[0], sensor, 170);
        assertHeading(compass, 170, "S");
        // 0 + 360 is not above 360, so it stays 360, which still reads N.
        turn(sensors[0], sensor, 0);
        assertHeading(compass, 360, "N");
    }

    @Test
    public void headingToString2HasEightSectorsAndWrapsAt360() {
        // N covers up to 22 and NE starts at 23, a 45-degree sector centred on north; 405 is 360 +
        // 45 and reads NE, so values past 360 wrap.
        assertEquals("N", Compass.headingToString2(22));
        assertEquals("NE", Compass.headingToString2(23));
        assertEquals("NW", Compass.headingToString2(337));
        assertEquals("N", Compass.headingToString2(338));
        assertEquals("N", Compass.headingToString2(360));
        assertEquals("NE", Compass.headingToString2(405));
    }

    private static void turn(final ShadowSensorManager pSensors, final Sensor pSensor, final float pYaw) {
        pSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(pSensor)
                .setValues(new float[] { pYaw, 0, 0 }).setTimestamp(1L).build());
        // The short idle lets the engine update the scene with the new reading before the asserts.
        App.idle(0.05);
    }

    private static void assertHeading(final Compass pCompass, final int pDegrees, final String pBearing) {
        // The dial is rotated by minus the shown degrees.
        assertEquals(-pDegrees, pCompass.sprCompass.getRotation(), 0);
        assertEquals(pDegrees + "\u00b0", pCompass.txtDegrees.getText());
        assertEquals(pBearing, pCompass.txtBearing.getText());
    }
}

/* Stand-in for AndEngine's OrientationData: one reading of Android's orientation sensor (yaw, pitch, roll in degrees). */
package org.andengine.input.sensor.orientation;

public class OrientationData {
    private final float[] mValues;

    public OrientationData(final float[] pValues) {
        mValues = pValues;
    }

    public float getYaw() {
        return mValues[0];
    }
}

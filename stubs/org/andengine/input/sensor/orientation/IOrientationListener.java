/* Stand-in for AndEngine's IOrientationListener. */
package org.andengine.input.sensor.orientation;

public interface IOrientationListener {
    void onOrientationChanged(OrientationData pOrientationData);

    void onOrientationAccuracyChanged(OrientationData pOrientationData);
}

/* Stand-in for AndEngine's ILocationListener. */
package org.andengine.input.sensor.location;

import android.location.Location;
import android.os.Bundle;

public interface ILocationListener {
    void onLocationProviderEnabled();

    void onLocationChanged(Location pLocation);

    void onLocationLost();

    void onLocationProviderDisabled();

    void onLocationProviderStatusChanged(LocationProviderStatus pLocationProviderStatus, Bundle pBundle);
}

/* Stand-in for AndEngine's LocationProviderStatus, in the order of android.location.LocationProvider's status codes (0, 1, 2). */
package org.andengine.input.sensor.location;

public enum LocationProviderStatus {
    OUT_OF_SERVICE,
    TEMPORARILY_UNAVAILABLE,
    AVAILABLE
}

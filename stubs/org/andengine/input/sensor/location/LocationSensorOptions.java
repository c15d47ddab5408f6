/* Stand-in for AndEngine's LocationSensorOptions: Criteria for the best provider, plus how often updates come. */
package org.andengine.input.sensor.location;

import android.location.Criteria;

public class LocationSensorOptions extends Criteria {
    private long mMinimumTriggerTime;
    private long mMinimumTriggerDistance;

    public long getMinimumTriggerTime() {
        return mMinimumTriggerTime;
    }

    public void setMinimumTriggerTime(final long pMinimumTriggerTime) {
        mMinimumTriggerTime = pMinimumTriggerTime;
    }

    public long getMinimumTriggerDistance() {
        return mMinimumTriggerDistance;
    }

    public void setMinimumTriggerDistance(final long pMinimumTriggerDistance) {
        mMinimumTriggerDistance = pMinimumTriggerDistance;
    }
}

/* Stand-in for AndEngine's entity modifiers' base: over its duration it moves a value of the entity
 * from one end to the other, eased, or linearly where no ease is given. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
    private final float mDuration;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;

    protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
        mDuration = pDuration;
        mEaseFunction = pEaseFunction;
    }

    public boolean isFinished() {
        return mSecondsElapsed >= mDuration;
    }

    public void reset() {
        mSecondsElapsed = 0;
    }

    /** Moves on by at most pSecondsElapsed and returns the seconds it used. */
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        final float used = Math.max(0, Math.min(pSecondsElapsed, mDuration - mSecondsElapsed));
        mSecondsElapsed += used;
        if (mDuration <= 0) {
            onSetValue(pEntity, 1);
        } else if (mEaseFunction == null) {
            onSetValue(pEntity, mSecondsElapsed / mDuration);
        } else {
            onSetValue(pEntity, mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
        }
        return used;
    }

    protected void onSetValue(final Entity pEntity, final float pPercentage) {
    }

    protected static float between(final float pFrom, final float pTo, final float pPercentage) {
        return pFrom + (pTo - pFrom) * pPercentage;
    }
}

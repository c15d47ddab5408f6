/* Stand-in for AndEngine's LoopEntityModifier: starts its modifier again each time it finishes, without end. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier extends EntityModifier {
    private final EntityModifier mEntityModifier;

    public LoopEntityModifier(final EntityModifier pEntityModifier) {
        super(0, null);
        mEntityModifier = pEntityModifier;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        mEntityModifier.reset();
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        float remaining = pSecondsElapsed;
        while (remaining > 0) {
            if (mEntityModifier.isFinished()) {
                mEntityModifier.reset();
            }
            final float used = mEntityModifier.onUpdate(remaining, pEntity);
            if (used <= 0) {
                break;
            }
            remaining -= used;
        }
        return pSecondsElapsed;
    }
}

/* Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {
    private final EntityModifier[] mEntityModifiers;

    /**
     * An empty list is accepted here and isFinished then throws ArrayIndexOutOfBoundsException,
     * while AndEngine's SequenceModifier rejects an empty list when it is built.
     */
    public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
        super(0, null);
        mEntityModifiers = pEntityModifiers;
    }

    @Override
    public boolean isFinished() {
        return mEntityModifiers[mEntityModifiers.length - 1].isFinished();
    }

    @Override
    public void reset() {
        for (final EntityModifier entityModifier : mEntityModifiers) {
            entityModifier.reset();
        }
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        float remaining = pSecondsElapsed;
        for (final EntityModifier entityModifier : mEntityModifiers) {
            if (!entityModifier.isFinished()) {
                remaining -= entityModifier.onUpdate(remaining, pEntity);
                if (!entityModifier.isFinished()) {
                    break;
                }
            }
        }
        return pSecondsElapsed - remaining;
    }
}

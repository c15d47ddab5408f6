/* Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers side by side. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ParallelEntityModifier extends EntityModifier {
    private final EntityModifier[] mEntityModifiers;

    /**
     * An empty list is accepted here and counts as finished at once, while AndEngine's
     * ParallelModifier rejects an empty list when it is built.
     */
    public ParallelEntityModifier(final EntityModifier... pEntityModifiers) {
        super(0, null);
        mEntityModifiers = pEntityModifiers;
    }

    @Override
    public boolean isFinished() {
        for (final EntityModifier entityModifier : mEntityModifiers) {
            if (!entityModifier.isFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void reset() {
        for (final EntityModifier entityModifier : mEntityModifiers) {
            entityModifier.reset();
        }
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        float used = 0;
        for (final EntityModifier entityModifier : mEntityModifiers) {
            used = Math.max(used, entityModifier.onUpdate(pSecondsElapsed, pEntity));
        }
        return used;
    }
}

/* Stand-in for AndEngine's MoveYModifier. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends EntityModifier {
    private final float mFromY;
    private final float mToY;

    public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
        super(pDuration, pEaseFunction);
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onSetValue(final Entity pEntity, final float pPercentage) {
        pEntity.setPosition(pEntity.getX(), between(mFromY, mToY, pPercentage));
    }
}

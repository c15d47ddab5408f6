/* Stand-in for AndEngine's Scene: an entity with touch areas and an optional child scene. The child
 * scene updates with its parent and takes each touch first; what it leaves goes to this scene's
 * areas, hit-tested in scene coordinates. The background and touch-area binding settings are taken
 * and not kept. */
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<ITouchArea>();
    private Scene mChildScene;
    private boolean mOnAreaTouchTraversalFrontToBack;

    public Scene getChildScene() {
        return mChildScene;
    }

    public void setChildScene(final Scene pChildScene) {
        if (mChildScene != null) {
            mChildScene.setParent(null);
        }
        mChildScene = pChildScene;
        pChildScene.setParent(this);
    }

    /** Closes the child scene: it no longer updates or takes touches. */
    public void clearChildScene() {
        if (mChildScene != null) {
            detachChild(mChildScene);
        }
    }

    @Override
    public boolean detachChild(final Entity pEntity) {
        if (pEntity != mChildScene) {
            return super.detachChild(pEntity);
        }
        pEntity.setParent(null);
        mChildScene = null;
        return true;
    }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public void setBackgroundEnabled(final boolean pEnabled) {
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
    }

    public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
    }

    /** The last registered area, the one in front, is hit-tested first. */
    public void setOnAreaTouchTraversalFrontToBack() {
        mOnAreaTouchTraversalFrontToBack = true;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        if (mChildScene != null) {
            mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
            return true;
        }
        final int count = mTouchAreas.size();
        for (int i = 0; i < count; i++) {
            final ITouchArea touchArea = mTouchAreas.get(mOnAreaTouchTraversalFrontToBack ? count - 1 - i : i);
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                final float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
            }
        }
        return false;
    }
}

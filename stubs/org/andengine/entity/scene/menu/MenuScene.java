/* Stand-in for AndEngine's MenuScene: a scene of menu items laid out in a centred column; an item is
 * selected while pressed, and releasing over it reports it to the click listener. */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }

    private final Camera mCamera;
    private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;
    private IMenuItem mSelectedMenuItem;

    public MenuScene(final Camera pCamera) {
        mCamera = pCamera;
    }

    /**
     * The item is only listed here, while AndEngine's MenuScene also attaches it as a child and
     * registers it as a touch area.
     */
    public void addMenuItem(final IMenuItem pMenuItem) {
        mMenuItems.add(pMenuItem);
    }

    public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
        mOnMenuItemClickListener = pOnMenuItemClickListener;
    }

    /** Stacks the items top to bottom, centred on the camera. */
    public void buildAnimations() {
        float height = 0;
        for (final IMenuItem menuItem : mMenuItems) {
            height += menuItem.getHeight();
        }
        float top = mCamera.getCenterY() + height / 2;
        for (final IMenuItem menuItem : mMenuItems) {
            menuItem.setPosition(mCamera.getCenterX(), top - menuItem.getHeight() / 2);
            top -= menuItem.getHeight();
        }
    }

    @Override
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if (super.onSceneTouchEvent(pSceneTouchEvent)) {
            return true;
        }
        IMenuItem touched = null;
        for (final IMenuItem menuItem : mMenuItems) {
            if (menuItem.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                touched = menuItem;
            }
        }
        // ACTION_MOVE selects nothing here, while AndEngine's MenuScene moves the selection to the
        // item under the finger.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && touched != null) {
            mSelectedMenuItem = touched;
            touched.onSelected();
        } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP || pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
            if (mSelectedMenuItem != null) {
                mSelectedMenuItem.onUnselected();
                mSelectedMenuItem = null;
            }
            if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && touched != null && mOnMenuItemClickListener != null) {
                final float[] local = touched.convertSceneCoordinatesToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
                return mOnMenuItemClickListener.onMenuItemClicked(this, touched, local[0], local[1]);
            }
        }
        return touched != null;
    }
}

/* Stand-in for AndEngine's RenderSurfaceView: a plain View, not a GL surface. Its size is the
 * camera's surface size, and each MotionEvent on it goes to the engine as a TouchEvent in camera
 * coordinates (x scaled, y flipped so that 0 is the bottom). */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
        mEngine = pEngine;
    }

    @Override
    protected void onSizeChanged(final int pWidth, final int pHeight, final int pOldWidth, final int pOldHeight) {
        mEngine.getCamera().setSurfaceSize(pWidth, pHeight);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent pMotionEvent) {
        final Camera camera = mEngine.getCamera();
        final float x = pMotionEvent.getX() * camera.getWidth() / getWidth();
        final float y = camera.getHeight() - pMotionEvent.getY() * camera.getHeight() / getHeight();
        mEngine.onTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
        return true;
    }
}

/* Stand-in for AndEngine's Sprite: an entity the size of its texture region and a touch area. Its
 * centre in scene coordinates is the sum of its and its parents' positions; its half extents are
 * width * scale / 2 and height * scale / 2. Never drawn here. */
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity implements ITouchArea {
    public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
    }

    protected void preDraw(final GLState pGLState, final Camera pCamera) {
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = convertSceneCoordinatesToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= getWidth() && local[1] >= 0 && local[1] <= getHeight();
    }

    /** Unscaled coordinates from the sprite's lower-left corner. */
    @Override
    public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
        float centerX = 0;
        float centerY = 0;
        for (Entity entity = this; entity != null; entity = entity.getParent()) {
            centerX += entity.getX();
            centerY += entity.getY();
        }
        return new float[] { (pX - centerX) / getScaleX() + getWidth() / 2, (pY - centerY) / getScaleX() + getHeight() / 2 };
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}

/* Stand-in for AndEngine's Entity: position (an entity's position is its centre, relative to its
 * parent), size, scale, rotation, visibility, children, update handlers and modifiers. Nothing is
 * drawn, so colour, alpha and the scale centre are taken and not kept. onUpdate runs the update
 * handlers, the modifiers and the children. */
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;

public class Entity {
    private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
    private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
    private final List<EntityModifier> mEntityModifiers = new CopyOnWriteArrayList<EntityModifier>();
    private Entity mParent;
    private float mX;
    private float mY;
    private float mWidth;
    private float mHeight;
    private float mScale = 1;
    private float mRotation;
    private boolean mVisible = true;
    private boolean mDisposed;

    public Entity() {
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setSize(final float pWidth, final float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public float getScaleX() {
        return mScale;
    }

    public void setScale(final float pScale) {
        mScale = pScale;
    }

    public void setScaleCenterY(final float pScaleCenterY) {
    }

    public float getRotation() {
        return mRotation;
    }

    public void setRotation(final float pRotation) {
        mRotation = pRotation;
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
    }

    public void setAlpha(final float pAlpha) {
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(final boolean pVisible) {
        mVisible = pVisible;
    }

    public Entity getParent() {
        return mParent;
    }

    public void setParent(final Entity pParent) {
        mParent = pParent;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChildByIndex(final int pIndex) {
        return mChildren.get(pIndex);
    }

    /**
     * An entity that already has a parent is reparented here and stays in the old parent's child
     * list too, while AndEngine's Entity throws IllegalStateException.
     */
    public void attachChild(final Entity pEntity) {
        pEntity.setParent(this);
        mChildren.add(pEntity);
    }

    public boolean detachChild(final Entity pEntity) {
        // The parent is cleared even when pEntity is not a child of this entity, while AndEngine's
        // Entity leaves it alone and just returns false.
        pEntity.setParent(null);
        return mChildren.remove(pEntity);
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    public void detachChildren() {
        for (final Entity child : mChildren) {
            child.setParent(null);
        }
        mChildren.clear();
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void registerEntityModifier(final EntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public boolean isDisposed() {
        return mDisposed;
    }

    public void dispose() {
        mDisposed = true;
    }

    public void onUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler updateHandler : mUpdateHandlers) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        for (final EntityModifier entityModifier : mEntityModifiers) {
            entityModifier.onUpdate(pSecondsElapsed, this);
            if (entityModifier.isFinished()) {
                mEntityModifiers.remove(entityModifier);
            }
        }
        for (final Entity child : mChildren) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}

/* Stand-in for AndEngine's Font: a typeface at a size, on a texture that load() loads and unload() frees. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
    private final ITexture mTexture;
    private final Typeface mTypeface;
    private final float mSize;

    public Font(final ITexture pTexture, final Typeface pTypeface, final float pSize) {
        mTexture = pTexture;
        mTypeface = pTypeface;
        mSize = pSize;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public float getSize() {
        return mSize;
    }

    public void load() {
        mTexture.load();
    }

    public void unload() {
        mTexture.unload();
    }
}

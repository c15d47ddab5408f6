/* Stand-in for AndEngine's BitmapTextureAtlas: a texture of a given size that is loaded or not. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
    private boolean mLoadedToHardware;

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
    }

    public void addEmptyTextureAtlasSource(final int pTextureX, final int pTextureY, final int pWidth, final int pHeight) {
    }

    public boolean isLoadedToHardware() {
        return mLoadedToHardware;
    }

    @Override
    public void load() {
        // Loaded at once here, while AndEngine's load() only queues the texture, which counts as
        // loaded once the GL thread uploads it.
        mLoadedToHardware = true;
    }

    @Override
    public void unload() {
        mLoadedToHardware = false;
    }
}

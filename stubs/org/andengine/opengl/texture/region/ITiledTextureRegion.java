/* Stand-in for AndEngine's ITiledTextureRegion: a region cut into equal tiles, one of them current. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getCurrentTileIndex();

    void setCurrentTileIndex(int pCurrentTileIndex);

    void nextTile();
}

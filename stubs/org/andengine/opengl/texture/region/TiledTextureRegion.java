/* Stand-in for AndEngine's TiledTextureRegion: its size is one tile's; nextTile wraps to 0 after the last tile. */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileCount;
    private int mCurrentTileIndex;

    public TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileCount) {
        super(pTileWidth, pTileHeight);
        mTileCount = pTileCount;
    }

    @Override
    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    @Override
    public void setCurrentTileIndex(final int pCurrentTileIndex) {
        mCurrentTileIndex = pCurrentTileIndex;
    }

    @Override
    public void nextTile() {
        mCurrentTileIndex = (mCurrentTileIndex + 1) % mTileCount;
    }
}

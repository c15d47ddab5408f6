/* Stand-in for AndEngine's ITextureAtlasBuilder and the exception a failed build throws. */
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {
    class TextureAtlasBuilderException extends Exception {
    }
}

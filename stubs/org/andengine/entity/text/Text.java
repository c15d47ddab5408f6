/* Stand-in for AndEngine's Text: an entity holding its text, as high as its font's size. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;

/**
 * Width 0 and height the font size, whatever the text, while AndEngine sizes a Text from its
 * laid-out lines.
 */
public class Text extends Entity {
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, pFont.getSize());
        mText = pText;
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(final CharSequence pText) {
        mText = pText;
    }

    public HorizontalAlign getHorizontalAlign() {
        return HorizontalAlign.LEFT;
    }
}

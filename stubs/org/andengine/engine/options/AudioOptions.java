/* Stand-in for AndEngine's AudioOptions: the game's wish for music and sound is taken and not kept, as nothing plays aloud. */
package org.andengine.engine.options;

public class AudioOptions {
    public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
        return this;
    }

    public AudioOptions setNeedsSound(final boolean pNeedsSound) {
        return this;
    }
}

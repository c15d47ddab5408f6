/* Stand-in for AndEngine's Music: there is no audio output here; it knows whether it is playing. */
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying;

    public boolean isPlaying() {
        return mPlaying;
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }
}

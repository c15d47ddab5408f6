/* Stand-in for AndEngine's Sound: there is no audio output here; it counts how often it was played. */
package org.andengine.audio.sound;

public class Sound {
    private int mPlayCount;

    public void play() {
        mPlayCount++;
    }

    public int getPlayCount() {
        return mPlayCount;
    }
}

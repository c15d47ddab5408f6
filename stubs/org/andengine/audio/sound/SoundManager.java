/* Stand-in for AndEngine's SoundManager: there is no audio output here; it keeps the master volume. */
package org.andengine.audio.sound;

public class SoundManager {
    private float mMasterVolume = 1;

    public float getMasterVolume() {
        return mMasterVolume;
    }

    public void setMasterVolume(final float pMasterVolume) {
        mMasterVolume = pMasterVolume;
    }
}

/* Stand-in for AndEngine's ClickDetector: only its listener type is used here. */
package org.andengine.input.touch.detector;

public class ClickDetector {
    public interface IClickDetectorListener {
        void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
    }
}

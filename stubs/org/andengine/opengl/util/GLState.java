/* Stand-in for AndEngine's GLState: there is no GL here, and nothing is drawn, so it is never called. */
package org.andengine.opengl.util;

public class GLState {
    public void enableDither() {
    }
}

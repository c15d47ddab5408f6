/* Stand-in for AndEngine's FillResolutionPolicy: the surface fills its parent (see BaseGameActivity's layout params). */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}

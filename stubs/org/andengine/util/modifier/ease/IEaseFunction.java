/* Stand-in for AndEngine's IEaseFunction: how far along a modifier is, from 0 to 1, after some of its duration. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float pSecondsElapsed, float pDuration);
}

/* Stand-in for AndEngine's IRendererListener: there is no renderer here, so it has nothing to hear. */
package org.andengine.opengl.view;

public interface IRendererListener {
}

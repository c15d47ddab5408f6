/* Stand-in for AndEngine's HorizontalAlign: texts here are left aligned. */
package org.andengine.util;

public enum HorizontalAlign {
    LEFT
}

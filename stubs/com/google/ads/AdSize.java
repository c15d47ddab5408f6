/* Stand-in for the old AdMob SDK's AdSize: no ads are shown here. */
package com.google.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

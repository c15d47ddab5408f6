/* Stand-in for the old AdMob SDK's AdRequest: test devices are not kept; nothing is sent. */
package com.google.ads;

public class AdRequest {
    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    public AdRequest addTestDevice(final String pTestDevice) {
        return this;
    }
}

/* Stand-in for the old AdMob SDK's AdRequest: it keeps the test devices it is given; nothing is sent. */
package com.google.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
    public static final String TEST_EMULATOR = "TEST_EMULATOR";

    private final Set<String> mTestDevices = new LinkedHashSet<String>();

    public AdRequest addTestDevice(final String pTestDevice) {
        mTestDevices.add(pTestDevice);
        return this;
    }
}

/* Stand-in for the old AdMob SDK's InterstitialAd: remembers the last request; no network, no ads shown. */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {
    private AdRequest mAdRequest;

    public InterstitialAd(final Activity pActivity, final String pAdUnitId) {
    }

    public void loadAd(final AdRequest pAdRequest) {
        mAdRequest = pAdRequest;
    }

    public AdRequest getAdRequest() {
        return mAdRequest;
    }
}

/* Stand-in for the old AdMob SDK's AdView: a plain view that remembers the last request; no network, no ads shown. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    private AdRequest mAdRequest;

    public AdView(final Activity pActivity, final AdSize pAdSize, final String pAdUnitId) {
        super(pActivity);
    }

    public void loadAd(final AdRequest pAdRequest) {
        mAdRequest = pAdRequest;
    }

    public AdRequest getAdRequest() {
        return mAdRequest;
    }
}

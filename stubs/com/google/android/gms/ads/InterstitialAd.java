// Stand-in for Google Mobile Ads (play-services-ads, pre-20 API): the legacy
// com.google.android.gms.ads.InterstitialAd. Ads are an outside service this project does not
// rebuild: every load answers "no fill" through the listener, so no interstitial ever shows.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdRequest.answerNoFill(() -> {
            loading = false;
            AdRequest.noFill(adListener);
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Nothing is loaded, so there is nothing to show.
     */
    public void show() {
    }
}

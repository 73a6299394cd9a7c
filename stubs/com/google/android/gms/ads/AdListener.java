// Stand-in for Google Mobile Ads (play-services-ads, pre-20 API): com.google.android.gms.ads.AdListener.
// Ads are an outside service this project does not rebuild; no ad ever loads here.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

// Stand-in for Google Mobile Ads (play-services-ads, pre-20 API):
// com.google.android.gms.ads.formats.UnifiedNativeAd. No native ad ever loads here, so no instance
// is ever made by the stand-in loader.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}

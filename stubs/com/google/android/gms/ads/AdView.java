// Stand-in for Google Mobile Ads (play-services-ads, pre-20 API): com.google.android.gms.ads.AdView,
// the banner view. Ads are an outside service this project does not rebuild: every load answers
// "no fill" through the listener, so the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answerNoFill(() -> AdRequest.noFill(adListener));
    }

    public void destroy() {
        removeAllViews();
    }
}

// Stand-in for Google Mobile Ads (play-services-ads, pre-20 API):
// com.google.android.gms.ads.NativeExpressAdView. Only the lifecycle calls the app makes.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {
    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        removeAllViews();
    }
}

/*
 * Wraps one RecyclerView row that shows a native ad. The constructor finds the four views once and
 * registers the headline, body and call-to-action with the ad view. After that, bind only copies
 * the ad's three texts into them and hands the ad to the ad view.
 */
package com.zenvafen.ads;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows a native ad in a view laid out with the unified_native_ad_* ids: the root ad view, the
 * headline, the body and the call-to-action button.
 */
public class UnifiedNativeAdAdvanceViewHolder extends RecyclerView.ViewHolder {

    private final UnifiedNativeAdView adView;
    private final TextView headline;
    private final TextView body;
    private final TextView callToAction;

    public UnifiedNativeAdAdvanceViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.unified_native_ad_view);
        headline = itemView.findViewById(R.id.unified_native_ad_headline);
        body = itemView.findViewById(R.id.unified_native_ad_body);
        callToAction = itemView.findViewById(R.id.unified_native_ad_call_to_action);
        // The views are registered once per holder, so a recycled holder can be bound to any
        // number of ads without repeating this step.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
    }

    public void bind(UnifiedNativeAd ad) {
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        callToAction.setText(ad.getCallToAction());
        // The ad is passed last, after its texts are already in the registered views.
        adView.setNativeAd(ad);
    }
}

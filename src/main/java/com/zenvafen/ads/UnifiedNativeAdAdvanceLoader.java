/*
 * Builder-style loader: after create, the adType, into and key calls set fields that a later load
 * call reads, so they must come first. Both load paths share one private load, which builds a
 * fresh AdLoader and AdRequest with the Mobile Ads SDK on every call. The listener decides what
 * happens to the loaded ad, and failures are only logged through Timber.
 */
package com.zenvafen.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import timber.log.Timber;

/**
 * Loads one native ad for an ad unit: either into a container (loadForStaticView), where it
 * replaces the container's views and makes it visible, or for a list row (loadForRecyclerView),
 * where the caller gets the ad. No key, or an empty one, loads nothing; when no ad comes, nothing
 * changes.
 */
public class UnifiedNativeAdAdvanceLoader {

    public enum UnifiedNativeAdAdvanceType {
        APP_INSTALL(R.layout.native_ad_app_install),
        APP_INSTALL_BANNER(R.layout.native_ad_app_install_banner);

        /**
         * The layout inflated for the ad in loadForStaticView. APP_INSTALL is used when adType is
         * never called.
         */
        private final int layoutRes;

        UnifiedNativeAdAdvanceType(int layoutRes) {
            this.layoutRes = layoutRes;
        }
    }

    private final Context context;
    private UnifiedNativeAdAdvanceType adType = UnifiedNativeAdAdvanceType.APP_INSTALL;
    private ViewGroup container;
    private String adUnitId;

    private UnifiedNativeAdAdvanceLoader(Context context) {
        this.context = context;
    }

    public static UnifiedNativeAdAdvanceLoader create(Context context) {
        return new UnifiedNativeAdAdvanceLoader(context);
    }

    public UnifiedNativeAdAdvanceLoader adType(UnifiedNativeAdAdvanceType adType) {
        this.adType = adType;
        return this;
    }

    public UnifiedNativeAdAdvanceLoader into(ViewGroup container) {
        this.container = container;
        return this;
    }

    public UnifiedNativeAdAdvanceLoader key(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    /**
     * The load method called decides where the ad goes; the flag only states it.
     */
    public UnifiedNativeAdAdvanceLoader forRecyclerView(boolean forRecyclerView) {
        return this;
    }

    public void loadForStaticView() {
        // Checked before any request is made, so without a container no ad is fetched at all.
        if (container == null) {
            return;
        }
        load(ad -> {
            // Passing the container as parent lets the layout's root attributes resolve, while
            // false leaves the adding to the lines below. Because the old views are removed first,
            // a second successful load replaces the first ad instead of stacking.
            View adView = LayoutInflater.from(context).inflate(adType.layoutRes, container, false);
            new UnifiedNativeAdAdvanceViewHolder(adView).bind(ad);
            container.removeAllViews();
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        });
    }

    public void loadForRecyclerView(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        load(listener);
    }

    private void load(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        // Both load methods pass through here, so this key check also covers loadForStaticView
        // once its container check has passed.
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(listener)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is only logged: the container keeps its previous content
                        // and visibility, and the recycler listener is never called.
                        Timber.d("No native ad for %s (error %d)", adUnitId, errorCode);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}

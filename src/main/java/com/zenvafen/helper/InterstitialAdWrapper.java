/*
 * Wraps one InterstitialAd so callers can load it once and show it later, without reloading an ad
 * that is already ready. The SDK ad keeps one inner listener for its whole life. That listener
 * forwards to whatever adListener holds at the moment a result arrives, so load(listener) or
 * setAdListener can swap the receiver at any time. Only the loaded and failed-to-load events are
 * forwarded.
 */
package com.zenvafen.helper;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial ad unit. The listener may be swapped at any time, and the result of a load in
 * progress goes to the listener set when it arrives.
 */
public class InterstitialAdWrapper {

    private final InterstitialAd interstitialAd;
    /**
     * May be null; load results are then dropped.
     */
    private AdListener adListener;

    private InterstitialAdWrapper(Context context, String adUnitId) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(errorCode);
                }
            }
        });
    }

    public static InterstitialAdWrapper create(Context context, String adUnitId) {
        return new InterstitialAdWrapper(context, adUnitId);
    }

    /**
     * Requests an ad unless one is loaded or loading, so a loaded ad is never thrown away.
     */
    public void load() {
        if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Like load(), and the listener also gets the result of a load already in progress.
     */
    public void load(AdListener listener) {
        adListener = listener;
        load();
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return interstitialAd.isLoaded();
    }

    public void show() {
        // Does nothing until the ad has loaded, so callers check isLoaded() or wait for onAdLoaded
        // first.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}

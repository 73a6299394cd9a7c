// Stand-in for Google Mobile Ads (play-services-ads, pre-20 API): com.google.android.gms.ads.MobileAds.
// Ads are an outside service this project does not rebuild; initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}

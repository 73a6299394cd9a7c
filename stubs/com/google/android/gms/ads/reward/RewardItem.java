// Stand-in for Google Mobile Ads (play-services-ads, pre-20 API):
// com.google.android.gms.ads.reward.RewardItem, the reward a watched video grants.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}

package com.priridex.premium.zallario.limitedOffer;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.priridex.premium.zallario.PremiumPanelLauncher;

/**
 * Opens ActivityLimitedOffer. build takes the screen it opens from and optional Intent flags.
 */
public class LimitedOfferPanelLauncher extends PremiumPanelLauncher<LimitedOfferPanelLauncher> {

    @Override
    protected LimitedOfferPanelLauncher newInstance() {
        return new LimitedOfferPanelLauncher();
    }

    public Intent build(Context from, Integer flags) {
        return build(new ActivityLimitedOffer.Builder(from), flags);
    }

    public Intent build(Fragment from, Integer flags) {
        return build(new ActivityLimitedOffer.Builder(from), flags);
    }

    private Intent build(ActivityLimitedOffer.Builder builder, Integer flags) {
        return builder.appIcon(mAppIcon)
                .appName(mAppName)
                .appPrefix(mAppPrefix)
                .premiumPanelReason(mPanelPremiumReason)
                .primaryDescription(mPrimaryDescription)
                .flags(flags == null ? 0 : flags)
                .build();
    }
}

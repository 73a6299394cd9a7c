/*
 * Passes the shared launcher fields, the primary description included, to ActivityLimitedOffer's
 * Builder; it adds no fields of its own.
 */
package com.priridex.premium.zallario.limitedOffer;

import android.content.Context;

import com.priridex.premium.zallario.PremiumPanelLauncher;
import com.sellevex.premium.launcher.PremiumPanelBuilder;

/**
 * Opens ActivityLimitedOffer.
 */
public class LimitedOfferPanelLauncher extends PremiumPanelLauncher<LimitedOfferPanelLauncher> {

    @Override
    protected LimitedOfferPanelLauncher newInstance() {
        return new LimitedOfferPanelLauncher();
    }

    @Override
    protected PremiumPanelBuilder builder(Context from, int flags) {
        // A new Builder is made on every build call, so repeated builds share no state.
        return new ActivityLimitedOffer.Builder(from).appIcon(mAppIcon)
                .appName(mAppName)
                .appPrefix(mAppPrefix)
                .premiumPanelReason(mPanelPremiumReason)
                .primaryDescription(mPrimaryDescription)
                .flags(flags);
    }
}

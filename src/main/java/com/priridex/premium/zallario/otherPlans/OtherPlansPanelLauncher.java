/*
 * Passes the icon, name, prefix, reason and flags to ActivityOtherPlans' Builder; the primary
 * description is not passed on, because that Builder has no setter for it.
 */
package com.priridex.premium.zallario.otherPlans;

import android.content.Context;

import com.priridex.premium.zallario.PremiumPanelLauncher;
import com.sellevex.premium.launcher.PremiumPanelBuilder;

/**
 * Opens ActivityOtherPlans.
 */
public class OtherPlansPanelLauncher extends PremiumPanelLauncher<OtherPlansPanelLauncher> {

    @Override
    protected OtherPlansPanelLauncher newInstance() {
        return new OtherPlansPanelLauncher();
    }

    @Override
    protected PremiumPanelBuilder builder(Context from, int flags) {
        return new ActivityOtherPlans.Builder(from).appIcon(mAppIcon)
                .appName(mAppName)
                .appPrefix(mAppPrefix)
                .premiumPanelReason(mPanelPremiumReason)
                .flags(flags);
    }
}

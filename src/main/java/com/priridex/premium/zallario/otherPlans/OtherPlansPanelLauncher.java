package com.priridex.premium.zallario.otherPlans;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.priridex.premium.zallario.PremiumPanelLauncher;

/**
 * Opens ActivityOtherPlans. build takes the screen it opens from and optional Intent flags.
 */
public class OtherPlansPanelLauncher extends PremiumPanelLauncher<OtherPlansPanelLauncher> {

    @Override
    protected OtherPlansPanelLauncher newInstance() {
        return new OtherPlansPanelLauncher();
    }

    public Intent build(Context from, Integer flags) {
        return build(new ActivityOtherPlans.Builder(from), flags);
    }

    public Intent build(Fragment from, Integer flags) {
        return build(new ActivityOtherPlans.Builder(from), flags);
    }

    private Intent build(ActivityOtherPlans.Builder builder, Integer flags) {
        return builder.appIcon(mAppIcon)
                .appName(mAppName)
                .appPrefix(mAppPrefix)
                .premiumPanelReason(mPanelPremiumReason)
                .flags(flags == null ? 0 : flags)
                .build();
    }
}

package com.priridex.premium.zallario.limitReached;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.priridex.premium.zallario.PremiumPanelLauncher;

/**
 * Opens ActivityLimitReached, counting down the time set with countDown (ms) until the limit
 * restores. build takes the screen it opens from and optional Intent flags.
 */
public class LimitReachedPanelLauncher extends PremiumPanelLauncher<LimitReachedPanelLauncher> {

    private long mCountDown;

    @Override
    protected LimitReachedPanelLauncher newInstance() {
        return new LimitReachedPanelLauncher();
    }

    public LimitReachedPanelLauncher countDown(long countDown) {
        mCountDown = countDown;
        return this;
    }

    public Intent build(Context from, Integer flags) {
        return build(new ActivityLimitReached.Builder(from), flags);
    }

    public Intent build(Fragment from, Integer flags) {
        return build(new ActivityLimitReached.Builder(from), flags);
    }

    private Intent build(ActivityLimitReached.Builder builder, Integer flags) {
        return builder.appIcon(mAppIcon)
                .appName(mAppName)
                .appPrefix(mAppPrefix)
                .premiumPanelReason(mPanelPremiumReason)
                .primaryDescription(mPrimaryDescription)
                .countDown(mCountDown)
                .flags(flags == null ? 0 : flags)
                .build();
    }
}

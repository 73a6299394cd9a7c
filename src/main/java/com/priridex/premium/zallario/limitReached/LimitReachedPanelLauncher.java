/*
 * Adds a countdown to the shared launcher fields and passes everything, the primary description
 * included, to ActivityLimitReached's Builder.
 */
package com.priridex.premium.zallario.limitReached;

import android.content.Context;

import com.priridex.premium.zallario.PremiumPanelLauncher;
import com.sellevex.premium.launcher.PremiumPanelBuilder;

/**
 * Opens ActivityLimitReached, counting down the time set with countDown (ms) until the limit
 * restores.
 */
public class LimitReachedPanelLauncher extends PremiumPanelLauncher<LimitReachedPanelLauncher> {

    /**
     * Milliseconds, for example 3600000 for one hour; stays 0 until countDown is called.
     */
    private long mCountDown;

    @Override
    protected LimitReachedPanelLauncher newInstance() {
        return new LimitReachedPanelLauncher();
    }

    /**
     * Returns this directly, typed as the concrete launcher like the inherited setters.
     */
    public LimitReachedPanelLauncher countDown(long countDown) {
        mCountDown = countDown;
        return this;
    }

    @Override
    protected PremiumPanelBuilder builder(Context from, int flags) {
        // flags arrive here already turned from null into 0 by build.
        return new ActivityLimitReached.Builder(from).appIcon(mAppIcon)
                .appName(mAppName)
                .appPrefix(mAppPrefix)
                .premiumPanelReason(mPanelPremiumReason)
                .primaryDescription(mPrimaryDescription)
                .countDown(mCountDown)
                .flags(flags);
    }
}

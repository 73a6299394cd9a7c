package com.priridex.premium.zallario;

import com.sellevex.premium.model.PremiumPanelReason;

/**
 * What every panel launcher carries into its panel's Intent. The app keeps one launcher per panel;
 * newBuilder() gives a copy to set the reason of one opening on.
 */
public abstract class PremiumPanelLauncher<L extends PremiumPanelLauncher<L>> {

    protected int mAppIcon;
    protected int mAppName;
    protected String mAppPrefix;
    protected String mPrimaryDescription;
    protected PremiumPanelReason mPanelPremiumReason = PremiumPanelReason.UNDEFINED;

    protected abstract L newInstance();

    @SuppressWarnings("unchecked")
    private L self() {
        return (L) this;
    }

    public L appIcon(int appIcon) {
        mAppIcon = appIcon;
        return self();
    }

    public L appName(int appName) {
        mAppName = appName;
        return self();
    }

    public L appPrefix(String appPrefix) {
        mAppPrefix = appPrefix;
        return self();
    }

    public L primaryDescription(String primaryDescription) {
        mPrimaryDescription = primaryDescription;
        return self();
    }

    public L panelPremiumReason(PremiumPanelReason panelPremiumReason) {
        mPanelPremiumReason = panelPremiumReason;
        return self();
    }

    public L newBuilder() {
        L copy = newInstance();
        copy.mAppIcon = mAppIcon;
        copy.mAppName = mAppName;
        copy.mAppPrefix = mAppPrefix;
        copy.mPrimaryDescription = mPrimaryDescription;
        copy.mPanelPremiumReason = mPanelPremiumReason;
        return copy;
    }
}

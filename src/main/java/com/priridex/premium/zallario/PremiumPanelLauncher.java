/*
 * Holds the app icon, name, prefix, primary description and panel reason that a panel needs, with
 * fluent setters typed as the concrete launcher through L. A stored launcher is copied with
 * newBuilder, the copy is given its reason for one opening, and build turns it into an Intent
 * through the subclass's builder.
 */
package com.priridex.premium.zallario;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sellevex.premium.launcher.PremiumPanelBuilder;
import com.sellevex.premium.model.PremiumPanelReason;

/**
 * What every panel launcher carries into its panel's Intent. The app keeps one launcher per panel;
 * newBuilder() gives a copy to set the reason of one opening on. build takes the screen it opens
 * from and optional Intent flags.
 */
public abstract class PremiumPanelLauncher<L extends PremiumPanelLauncher<L>> {

    protected int mAppIcon;
    protected int mAppName;
    protected String mAppPrefix;
    protected String mPrimaryDescription;
    /**
     * Starts as UNDEFINED, so a launcher that never sets a reason still has one to write into the
     * Intent.
     */
    protected PremiumPanelReason mPanelPremiumReason = PremiumPanelReason.UNDEFINED;

    protected abstract L newInstance();

    /**
     * The panel's builder from the screen it opens from, with what this launcher carries set on it.
     */
    protected abstract PremiumPanelBuilder builder(Context from, int flags);

    /**
     * The cast holds only when each subclass passes itself as L, as the panel launchers declare.
     */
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

    /**
     * Copies the five base fields into a fresh instance, so setting a reason on the copy leaves
     * the stored launcher unchanged.
     */
    public L newBuilder() {
        L copy = newInstance();
        copy.mAppIcon = mAppIcon;
        copy.mAppName = mAppName;
        copy.mAppPrefix = mAppPrefix;
        copy.mPrimaryDescription = mPrimaryDescription;
        copy.mPanelPremiumReason = mPanelPremiumReason;
        return copy;
    }

    public Intent build(Context from, Integer flags) {
        // A null flags value means no flags (0).
        return builder(from, flags == null ? 0 : flags).build();
    }

    public Intent build(Fragment from, Integer flags) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return build(from.requireContext(), flags);
    }
}

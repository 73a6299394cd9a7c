/*
 * Implements PremiumHelper with one premium flag stored in a private SharedPreferences file,
 * reached through App.getInstance(), and one fixed Subscription object per plan. processPurchase
 * only ever turns the flag on, and only for a purchase in the PURCHASED state. setUserPremium can
 * write either value. Panel launches also go through the application object.
 */
package com.zallario.resize.photo.resizer.premium;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.Subscription;
import com.zallario.resize.photo.resizer.App;

import org.solovyev.android.checkout.Purchase;

/**
 * The user's premium state, kept in the device's preferences, and the app's five subscriptions.
 * Only a purchase the store completed, or the startup check of the user's subscriptions, changes it.
 */
public class PremiumHelperImpl implements PremiumHelper {

    private static final String PREFS = "premium";
    private static final String K_PREMIUM = "user_premium";

    private final Subscription limitedOffer = new Subscription("photo_resizer_limited_offer");
    private final Subscription weekly = new Subscription("photo_resizer_weekly");
    private final Subscription monthly = new Subscription("photo_resizer_monthly");
    private final Subscription yearly = new Subscription("photo_resizer_yearly");
    private final Subscription yearlyTrial = new Subscription("photo_resizer_yearly_trial");

    /**
     * Looked up on every call rather than cached, so App.getInstance() must return the application
     * before any method here that touches preferences runs.
     */
    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isUserPremium() {
        // Defaults to false, so a user with no stored flag is treated as not premium.
        return prefs().getBoolean(K_PREMIUM, false);
    }

    @Override
    public void setUserPremium(boolean premium) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate isUserPremium already sees the new value.
        prefs().edit().putBoolean(K_PREMIUM, premium).apply();
    }

    @Override
    public void processPurchase(Purchase purchase) {
        if (purchase.state == Purchase.State.PURCHASED) {
            setUserPremium(true);
        }
    }

    /**
     * Panels are opened from the application context, so the Intent goes in a new task.
     */
    @Override
    public void openPremiumActivity(Intent intent) {
        App.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public Subscription getSubscriptionLimitedOffer() {
        return limitedOffer;
    }

    @Override
    public Subscription getSubscriptionWeekly() {
        return weekly;
    }

    @Override
    public Subscription getSubscriptionMonthly() {
        return monthly;
    }

    @Override
    public Subscription getSubscriptionYearly() {
        return yearly;
    }

    @Override
    public Subscription getSubscriptionYearlyTrial() {
        return yearlyTrial;
    }
}

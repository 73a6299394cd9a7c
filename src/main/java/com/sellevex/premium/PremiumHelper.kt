/*
 * Contract that the premium utilities rely on. checkIfUserIsPremium writes isUserPremium, and the
 * five subscription getters supply the product ids a purchase or subscription must match before it
 * counts.
 */
package com.sellevex.premium

import android.content.Intent
import com.sellevex.premium.model.Subscription
import org.solovyev.android.checkout.Purchase

/**
 * The app's premium state and its subscription products.
 */
interface PremiumHelper {

    var isUserPremium: Boolean

    fun processPurchase(purchase: Purchase)

    fun openPremiumActivity(intent: Intent)

    fun getSubscriptionLimitedOffer(): Subscription

    fun getSubscriptionWeekly(): Subscription

    fun getSubscriptionMonthly(): Subscription

    fun getSubscriptionYearly(): Subscription

    fun getSubscriptionYearlyTrial(): Subscription
}

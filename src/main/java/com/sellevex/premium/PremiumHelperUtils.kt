/*
 * Rx building blocks that chain into one premium check. getNonExpiredPurchases emits the app's
 * purchased subscriptions from Checkout on the main thread. subscriptionDetailsTransformer then
 * switches to the io scheduler and turns each purchase into its server-side expiry and renewal
 * flag. The two reminder transformers write into the SubscriptionReminderRepository and pass the
 * same list on unchanged. checkIfUserIsPremium must come last, because it turns the list into a
 * Boolean and stores it on the PremiumHelper. The list transformers all take
 * List<SubscriptionDetails>, so subscriptionDetailsTransformer has to run before any of them.
 */
package com.sellevex.premium

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.model.SubscriptionDetails
import com.zenvafen.billing.billingapi.BillingApiClient
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase
import java.util.concurrent.TimeUnit

/** The reminder before expiry comes this long before the subscription ends. */
private val EXPIRATION_REMINDER_ADVANCE = TimeUnit.DAYS.toMillis(1)

/**
 * Starts the checkout it is handed and loads the user's purchased subscriptions. Checkout works on
 * the main thread only, so this does too.
 */
fun getNonExpiredPurchases(premiumHelper: PremiumHelper, checkout: Checkout): Single<List<Purchase>> =
    Single.create<List<Purchase>> { emitter ->
        checkout.start()
        // The inventory callback emits exactly once through onSuccess. Only subscription-type
        // purchases in state PURCHASED whose sku is one of the five ids pass the filter, so the
        // emitted list may be empty. subscriptionIds() is rebuilt for every purchase that is
        // tested.
        checkout.loadInventory(Inventory.Request.create().loadAllPurchases()) { products ->
            emitter.onSuccess(products.get(ProductTypes.SUBSCRIPTION).purchases
                .filter { it.state == Purchase.State.PURCHASED && it.sku in premiumHelper.subscriptionIds() })
        }
    }.subscribeOn(AndroidSchedulers.mainThread())

/** Asks the billing server for each purchase; one it does not know is left out. */
fun subscriptionDetailsTransformer(billingApiClient: BillingApiClient): SingleTransformer<List<Purchase>, List<SubscriptionDetails>> =
    SingleTransformer { upstream ->
        upstream.observeOn(Schedulers.io()).map { purchases ->
            purchases.mapNotNull { purchase ->
                billingApiClient.getSubscriptionExpiryTime(purchase.packageName, purchase.sku, purchase.token)
                    ?.let { SubscriptionDetails(purchase.sku, it, purchase.autoRenewing) }
            }
        }
    }

/**
 * Records each subscription's expiry for the reminder after it ends; with onlyNotRenewing, only the
 * ones that will not renew.
 */
fun writeDownSubscriptionsToExpiredReminder(repository: SubscriptionReminderRepository, onlyNotRenewing: Boolean): SingleTransformer<List<SubscriptionDetails>, List<SubscriptionDetails>> =
    SingleTransformer { upstream ->
        upstream.flatMap { subscriptions ->
            Completable.concat(subscriptions.filter { !onlyNotRenewing || !it.autoRenewing }
                .map { repository.writeDownExpiration(it.productId, it.expiryTimeMillis) })
                .toSingleDefault(subscriptions)
        }
    }

/** Schedules a reminder before the end of each of the app's subscriptions that will not renew. */
fun scheduleExpirationReminders(premiumHelper: PremiumHelper, repository: SubscriptionReminderRepository): SingleTransformer<List<SubscriptionDetails>, List<SubscriptionDetails>> =
    SingleTransformer { upstream ->
        upstream.flatMap { subscriptions ->
            Completable.concat(subscriptions.filter { !it.autoRenewing && it.productId in premiumHelper.subscriptionIds() }
                .map { repository.scheduleExpirationReminder(it.productId, it.expiryTimeMillis - EXPIRATION_REMINDER_ADVANCE) })
                .toSingleDefault(subscriptions)
        }
    }

/** The user is premium while one subscription has not expired. */
fun checkIfUserIsPremium(premiumHelper: PremiumHelper): SingleTransformer<List<SubscriptionDetails>, Boolean> =
    SingleTransformer { upstream ->
        upstream.map { subscriptions ->
            val now = System.currentTimeMillis()
            // any is strict and is false on an empty list. An expiry 1000 ms after now makes the
            // user premium. An expiry exactly equal to now does not, and neither does an empty
            // list.
            val premium = subscriptions.any { it.expiryTimeMillis > now }
            // This write runs on whichever thread the upstream emits on, which is io when
            // subscriptionDetailsTransformer comes before it.
            premiumHelper.isUserPremium = premium
            premium
        }
    }

/**
 * Builds a new set on every call and calls all five getters each time, so two offers that share a
 * product id collapse into one entry. writeDownSubscriptionsToExpiredReminder never calls it, so
 * that transformer records every subscription it is given.
 */
private fun PremiumHelper.subscriptionIds(): Set<String> = setOf(
    getSubscriptionLimitedOffer().productId,
    getSubscriptionWeekly().productId,
    getSubscriptionMonthly().productId,
    getSubscriptionYearly().productId,
    getSubscriptionYearlyTrial().productId
)

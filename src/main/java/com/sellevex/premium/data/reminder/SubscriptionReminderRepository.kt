/*
 * Four key families, each a prefix followed by the product id, store the expiry, the time of the
 * reminder before expiry, and two shown flags. Writes are Completables and reads are Maybes; each
 * runs its body only when subscribed. The usual flow is: write a time, which resets that product's
 * shown flag; a getter returns the first due and unshown product id; a setter then marks that id
 * as shown.
 */
package com.sellevex.premium.data.reminder

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.Calendar

/**
 * Subscriptions to remind the user of, kept in the device's preferences: the expiry of each one
 * (for the reminder after it expires) and the time of its reminder before it expires. Each
 * reminder shows once.
 */
class SubscriptionReminderRepository(context: Context) {

    /**
     * One private preferences file holds every key, for example "expiry:" plus the product id and
     * "expiry_shown:" plus the product id.
     */
    private val prefs = context.getSharedPreferences("premium_subscription_reminders", Context.MODE_PRIVATE)

    /** A new expiry (a renewal or a new purchase) makes the reminder due again. */
    fun writeDownExpiration(productId: String, expiryTimeMillis: Long): Completable = Completable.fromAction {
        // If the stored expiry is unchanged, nothing happens and the shown flag stays set, so
        // repeating a sync does not show a reminder twice.
        if (prefs.getLong(EXPIRY + productId, 0L) != expiryTimeMillis) {
            prefs.edit().putLong(EXPIRY + productId, expiryTimeMillis).remove(EXPIRY_SHOWN + productId).apply()
        }
    }

    fun scheduleExpirationReminder(productId: String, reminderTimeMillis: Long): Completable = Completable.fromAction {
        // Same rule as for expiry: only a changed reminder time clears REMINDER_SHOWN.
        if (prefs.getLong(REMINDER + productId, 0L) != reminderTimeMillis) {
            prefs.edit().putLong(REMINDER + productId, reminderTimeMillis).remove(REMINDER_SHOWN + productId).apply()
        }
    }

    /** A subscription that has expired and whose reminder has not been shown. */
    fun getSubscriptionForRemind(): Maybe<String> = Maybe.fromCallable {
        val now = System.currentTimeMillis()
        // The ids are sorted, so the same product wins every time. The result is at most one id,
        // and a null from firstOrNull makes the Maybe complete empty.
        productIds(EXPIRY).firstOrNull {
            // The Long.MAX_VALUE default is never <= now, so a product with no stored expiry is
            // never due. An expiry exactly equal to now counts as expired.
            prefs.getLong(EXPIRY + it, Long.MAX_VALUE) <= now && !prefs.getBoolean(EXPIRY_SHOWN + it, false)
        }
    }

    fun setSubscriptionReminderShowed(sku: String): Completable = Completable.fromAction {
        prefs.edit().putBoolean(EXPIRY_SHOWN + sku, true).apply()
    }

    /** A subscription whose reminder before expiry falls today and has not been shown. */
    fun getScheduledExpirationReminderForToday(): Maybe<String> = Maybe.fromCallable {
        productIds(REMINDER).firstOrNull {
            // The reminder is due only on its own calendar day. The 0 default falls on the epoch
            // date, which is never today.
            isToday(prefs.getLong(REMINDER + it, 0L)) && !prefs.getBoolean(REMINDER_SHOWN + it, false)
        }
    }

    fun setShowedExpirationReminder(sku: String): Completable = Completable.fromAction {
        prefs.edit().putBoolean(REMINDER_SHOWN + sku, true).apply()
    }

    private fun isToday(time: Long): Boolean {
        val today = Calendar.getInstance()
        val day = Calendar.getInstance().apply { timeInMillis = time }
        // Compares the year and the day of year in the device's default time zone. For example,
        // 23:59 and 00:01 the next morning fall on different days.
        return today.get(Calendar.YEAR) == day.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * The prefix "expiry:" does not match "expiry_shown:" keys, because the colon differs from the
     * underscore, so each family lists only its own product ids.
     */
    private fun productIds(prefix: String): List<String> =
        prefs.all.keys.filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }.sorted()

    private companion object {
        const val EXPIRY = "expiry:"
        const val EXPIRY_SHOWN = "expiry_shown:"
        const val REMINDER = "reminder:"
        const val REMINDER_SHOWN = "reminder_shown:"
    }
}

/*
 * Gives the home screen blocking access to subscription reminders held by the repository: finding
 * a subscription whose expiration reminder is due, before or after it expires, and marking that
 * reminder as shown. Each call waits on the repository's reactive result on the calling thread.
 * The lookups return null when the repository throws, and the marking calls let errors propagate.
 */
package com.zallario.resize.photo.resizer.viewmodels;

import androidx.lifecycle.ViewModel;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

import timber.log.Timber;

public class HomeActivityViewModel extends ViewModel {

    private final SubscriptionReminderRepository mSubscriptionReminderRepository;
    private final PremiumHelper mPremiumHelper;

    public HomeActivityViewModel(PremiumHelper premiumHelper, SubscriptionReminderRepository subscriptionReminderRepository) {
        this.mPremiumHelper = premiumHelper;
        this.mSubscriptionReminderRepository = subscriptionReminderRepository;
    }

    public void subscriptionPostExpirationShowed(String sku) {
        // blockingAwait waits for completion and rethrows any error to the caller.
        mSubscriptionReminderRepository.setSubscriptionReminderShowed(sku)
                .blockingAwait();
    }

    public String getSubscriptionReminderPostExpiration() {
        try {
            // Returns the repository's value, or null when the lookup throws a RuntimeException,
            // which is logged rather than propagated.
            return mSubscriptionReminderRepository.getSubscriptionForRemind()
                    .blockingGet();
        } catch (RuntimeException e) {
            Timber.e(e, "Error al obtener la suscripción que acaba de expirar");
        }
        return null;
    }

    public void subscriptionPreExpirationShowed(String sku) {
        mSubscriptionReminderRepository.setShowedExpirationReminder(sku)
                .blockingAwait();
    }

    public String getSubscriptionReminderPreExpiration() {
        try {
            // Same pattern as the post-expiration lookup, for the reminder scheduled for today.
            return mSubscriptionReminderRepository.getScheduledExpirationReminderForToday()
                    .blockingGet();
        } catch (RuntimeException e) {
            Timber.e(e, "Error al obtener la suscripción que está a punto de expirar");
        }
        return null;
    }

}

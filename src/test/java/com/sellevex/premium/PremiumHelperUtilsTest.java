/*
 * Tests the Rx transformers in PremiumHelperUtilsKt that check purchases at startup and keep
 * subscription reminders. Data flows through one chain: non-expired purchases, their subscription
 * details, the expired-subscription reminder write, the scheduling of expiration reminders and
 * finally checkIfUserIsPremium, which emits whether the user is premium and updates the helper.
 * The reminder repository keeps what the chain writes, and the second test reads it back after the
 * chain ends.
 */
package com.sellevex.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.model.SubscriptionDetails;
import com.zallario.resize.photo.resizer.App;
import com.zallario.resize.photo.resizer.premium.PremiumHelperImpl;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solovyev.android.checkout.Checkout;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PremiumHelperUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void startupCheckWithoutPurchaseLeavesUserUnpaid() throws Exception {
        // The flag is set first, so the test shows the chain clears it when no purchase is found.
        PremiumHelper premiumHelper = new PremiumHelperImpl();
        premiumHelper.setUserPremium(true);
        SubscriptionReminderRepository repository = new SubscriptionReminderRepository(context);

        TestObserver<Boolean> observer = PremiumHelperUtilsKt.getNonExpiredPurchases(premiumHelper,
                        Checkout.forApplication(((App) context).getBilling()))
                .compose(PremiumHelperUtilsKt.subscriptionDetailsTransformer(new BillingApiClient(new GoogleCredentials(context))))
                .compose(PremiumHelperUtilsKt.writeDownSubscriptionsToExpiredReminder(repository, true))
                .compose(PremiumHelperUtilsKt.scheduleExpirationReminders(premiumHelper, repository))
                .compose(PremiumHelperUtilsKt.checkIfUserIsPremium(premiumHelper))
                .test();
        // Up to 100 rounds of idling the main looper and waiting 50 ms, about 5 s, stop early once
        // the chain emits or fails; the idling lets any step that posts to the main looper
        // proceed.
        for (int i = 0; i < 100 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            observer.await(50, TimeUnit.MILLISECONDS);
        }

        // assertValue also fails if the chain ended with an error instead.
        observer.assertValue(false);
        assertFalse(premiumHelper.isUserPremium());
    }

    @Test
    public void remindersFollowExpiryAndShowOnce() {
        PremiumHelper premiumHelper = new PremiumHelperImpl();
        SubscriptionReminderRepository repository = new SubscriptionReminderRepository(context);
        long now = System.currentTimeMillis();
        // Monthly ended a second ago, yearly ends in one day, and weekly ended a second ago but
        // renews.
        List<SubscriptionDetails> subscriptions = Arrays.asList(
                new SubscriptionDetails("photo_resizer_monthly", now - 1000, false),
                new SubscriptionDetails("photo_resizer_yearly", now + TimeUnit.DAYS.toMillis(1), false),
                new SubscriptionDetails("photo_resizer_weekly", now - 1000, true));

        // blockingGet waits for the whole chain, so all reminder writes are done before the
        // repository is read.
        Single.just(subscriptions)
                .compose(PremiumHelperUtilsKt.writeDownSubscriptionsToExpiredReminder(repository, true))
                .compose(PremiumHelperUtilsKt.scheduleExpirationReminders(premiumHelper, repository))
                .compose(PremiumHelperUtilsKt.checkIfUserIsPremium(premiumHelper))
                .blockingGet();

        // The renewing weekly one is never reminded; the expired monthly one is, once.
        assertEquals("photo_resizer_monthly", repository.getSubscriptionForRemind().blockingGet());
        // Marking the reminder as shown removes it from later reads.
        repository.setSubscriptionReminderShowed("photo_resizer_monthly").blockingAwait();
        assertNull(repository.getSubscriptionForRemind().blockingGet());
        // The yearly one ends tomorrow: its reminder is due today, once.
        assertEquals("photo_resizer_yearly", repository.getScheduledExpirationReminderForToday().blockingGet());
        repository.setShowedExpirationReminder("photo_resizer_yearly").blockingAwait();
        assertNull(repository.getScheduledExpirationReminderForToday().blockingGet());
    }
}

/*
 * Robolectric tests for the three premium panels, each opened from the intent its launcher builder
 * in PremiumLaunchersModule makes. The open helper builds an activity and idles the main looper,
 * and shown and dialogTexts gather the visible text of the activity window or of a CustomDialog's
 * window, which the tests match against string resources. A Timber tree planted for each test
 * collects logged messages so the show events can be checked. Purchase results are driven by
 * calling the activity's own purchase methods directly.
 */
package com.priridex.premium.zallario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.priridex.premium.zallario.limitReached.ActivityLimitReached;
import com.priridex.premium.zallario.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.zallario.otherPlans.ActivityOtherPlans;
import com.sellevex.premium.model.PremiumPanelReason;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.di.PremiumLaunchersModule;
import com.zallario.resize.photo.resizer.premium.PremiumHelperImpl;
import com.zenvafen.dialogs.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solovyev.android.checkout.Purchase;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class PremiumPanelsTest {

    /**
     * Messages logged during the current test, in order; JUnit creates a new instance per test, so
     * each test starts with an empty list.
     */
    private final List<String> logged = new ArrayList<>();
    /**
     * Keeps only the message text and drops priority, tag and throwable, because the tests look
     * for exact messages.
     */
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            logged.add(message);
        }
    };
    private Context context;
    private PremiumLaunchersModule launchers;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        launchers = new PremiumLaunchersModule();
        // Timber's planted trees are global, so the tree planted here must be uprooted after the
        // test; otherwise trees of earlier tests would stay planted and keep receiving messages.
        Timber.plant(tree);
    }

    @After
    public void tearDown() {
        Timber.uproot(tree);
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs work it posted, so the first assertions see the finished screen.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Uses reason FIRST, which the first test links to its show message in the log.
     */
    private ActivityLimitedOffer openLimitedOffer() {
        Intent intent = launchers.provideLimitedOfferLauncherBuilder(context).newBuilder()
                .panelPremiumReason(PremiumPanelReason.FIRST).build(context, null);
        return open(ActivityLimitedOffer.class, intent);
    }

    /**
     * Depth-first walk that stops at any view that is not VISIBLE, so an INVISIBLE or GONE parent
     * hides all the text beneath it; only TextViews and their subclasses add text.
     */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> shown(Activity activity) {
        List<String> out = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Returns the first CustomDialog among the fragment manager's fragments, or null when none is
     * attached, which the cancel test asserts.
     */
    private static CustomDialog dialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomDialog) {
                return (CustomDialog) fragment;
            }
        }
        return null;
    }

    /**
     * A dialog draws in its own window, so its text is not found under the activity's decor view.
     */
    private static List<String> dialogTexts(DialogFragment dialog) {
        List<String> out = new ArrayList<>();
        texts(dialog.getDialog().getWindow().getDecorView(), out);
        return out;
    }

    @Test
    public void limitedOfferShowsItsDetailsAndReasonAndClosesCanceled() {
        ActivityLimitedOffer activity = openLimitedOffer();

        List<String> shown = shown(activity);
        assertTrue(shown.contains(context.getString(R.string.lib_premium_zallario_premium_panel_details_1)));
        assertTrue(shown.contains(context.getString(R.string.lib_premium_zallario_premium_panel_details_5)));
        // Three details: rows 4 and 5 of the layout stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.frameLayoutDetailPremium).getVisibility());
        // Opening with reason FIRST logs this show message.
        assertTrue(logged.contains("pdfcon_first_show"));

        // The close button finishes the panel with RESULT_CANCELED.
        activity.findViewById(R.id.appCompatImageViewClose).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void purchaseWithoutStoreIsNotAvailableAndPanelStays() {
        ActivityLimitedOffer activity = openLimitedOffer();

        // No store service runs here: the purchase ends with an error other than a user cancel.
        activity.openPurchase(new PremiumHelperImpl().getSubscriptionLimitedOffer().getProductId());
        shadowOf(Looper.getMainLooper()).idle();

        CustomDialog dialog = dialog(activity);
        assertTrue(dialogTexts(dialog).contains(context.getString(R.string.lib_premium_zallario_purchase_not_available)));
        assertFalse(activity.isFinishing());
        // A fresh PremiumHelperImpl reads the premium state, so the check depends on that state
        // being kept outside any single instance.
        assertFalse(new PremiumHelperImpl().isUserPremium());
    }

    @Test
    public void userCancelShowsNothing() {
        ActivityLimitedOffer activity = openLimitedOffer();

        // The error code here is the one the test name treats as a user cancel; the panel stays
        // open without any dialog.
        activity.processPurchaseError(1, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, dialog(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void purchaseSuccessMakesUserPremiumAndEndsOk() throws Exception {
        ActivityLimitedOffer activity = openLimitedOffer();
        // Purchase offers no public constructor, so its ten-argument one is opened by reflection;
        // the state argument is the id of PURCHASED.
        Constructor<Purchase> constructor = Purchase.class.getDeclaredConstructor(String.class, String.class,
                String.class, long.class, int.class, String.class, String.class, boolean.class, String.class, String.class);
        constructor.setAccessible(true);
        Purchase purchase = constructor.newInstance("photo_resizer_limited_offer", "order", context.getPackageName(),
                0L, Purchase.State.PURCHASED.id, "", "token", true, "", "");

        activity.processPurchase(purchase);
        shadowOf(Looper.getMainLooper()).idle();

        // The purchase leaves the premium state set, as a new helper sees it.
        assertTrue(new PremiumHelperImpl().isUserPremium());
        CustomDialog dialog = dialog(activity);
        assertTrue(dialogTexts(dialog).contains(context.getString(R.string.lib_premium_zallario_purchase_thank)));
        // The thank dialog's positive button finishes the panel with RESULT_OK.
        dialog.getDialog().getWindow().getDecorView().findViewById(R.id.dialog_custom_linearLayout_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void limitReachedCountsDownHoursMinutesSeconds() {
        Intent intent = launchers.provideLimitReachedLauncherBuilder(context).newBuilder()
                .countDown(3_725_500L).build(context, null);
        ActivityLimitReached activity = open(ActivityLimitReached.class, intent);

        assertEquals("01", ((TextView) activity.findViewById(R.id.limit_reached_count_down_hours)).getText().toString());
        assertEquals("02", ((TextView) activity.findViewById(R.id.limit_reached_count_down_minutes)).getText().toString());
        assertEquals("05", ((TextView) activity.findViewById(R.id.limit_reached_count_down_seconds)).getText().toString());
        assertTrue(logged.contains("pdfcon_conversion_limit_show"));

        // Advancing the looper clock by one second runs the next tick, leaving 4.5 s, shown as 04.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("04", ((TextView) activity.findViewById(R.id.limit_reached_count_down_seconds)).getText().toString());
    }

    @Test
    public void otherPlansShowsContentAndBottomSheetPlans() {
        // Reason UNKNOWN gives the unknown show message checked below.
        Intent intent = launchers.provideConverstionPanelLauncherBuilder().newBuilder()
                .panelPremiumReason(PremiumPanelReason.UNKNOWN).build(context, null);
        ActivityOtherPlans activity = open(ActivityOtherPlans.class, intent);

        List<String> shown = shown(activity);
        assertTrue(shown.contains(context.getString(R.string.lib_premium_zallario_premium_panel_details_4)));
        assertTrue(shown.contains(context.getString(R.string.lib_premium_zallario_plan_month)));
        assertTrue(logged.contains("pdfcon_unknown_show"));
        // Prices never load without a store, so the plans cannot be bought.
        assertFalse(activity.findViewById(R.id.cardViewMonth).isEnabled());
    }
}

/*
 * Hosts the home screen. On creation it injects dependencies, reuses or adds a HomeFragment in
 * R.id.fragment_parent, wires it to a HomePresenter, and uses launch counters to decide whether to
 * open a premium panel. For users who are not premium it may show a subscription reminder dialog.
 * That dialog's callbacks record that the reminder was shown and, on resubscription, restart the
 * Checkout billing, load subscription SKUs and start a purchase whose result goes to
 * PurchaseListener. Activity results either show an interstitial ad or go on to the fragment.
 */
package com.zallario.resize.photo.resizer.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.zallario.resize.photo.resizer.App;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.cropper.CropperHelperImpl;
import com.zallario.resize.photo.resizer.data.ConvertedFileDatabaseManager;
import com.zallario.resize.photo.resizer.util.ActivityUtils;
import com.zallario.resize.photo.resizer.util.FileUtil;
import com.zallario.resize.photo.resizer.util.PrefUtil;
import com.zallario.resize.photo.resizer.viewmodels.HomeActivityVMFactory;
import com.zallario.resize.photo.resizer.viewmodels.HomeActivityViewModel;
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;
import com.priridex.premium.view.subscriptionExpiration.ReminderExpiredSubscriptionDialog;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.helper.InterstitialAdWrapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

import timber.log.Timber;

/**
 * Implements the reminder dialog's Listener. Both callbacks end in subscriptionAdviceShowed, which
 * relies on mAdvicePreExpiration being set when the dialog was shown.
 */
public class HomeActivity extends AppCompatActivity implements ReminderExpiredSubscriptionDialog.Listener {

    /**
     * Extra key for the Uri passed to start(Activity, Uri); this class writes the extra but never
     * reads it back.
     */
    public static String INCOMING_URI = "INCOMING_URI";

    /**
     * Fragment-manager tag shared by the pre- and post-expiration reminder dialogs.
     */
    public static final String TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED = "D_REMINDER_SUBSCRIPTION";

    /**
     * Static so that getFragment() can reach the current fragment. Each onCreate overwrites it
     * with the fragment found in, or added to, R.id.fragment_parent, and the activity that holds it
     * clears it when destroyed.
     */
    private static HomeFragment homeFragment;

    /**
     * Stays null until initAppLaunch reaches its third branch, so onActivityResult must check it
     * before showing an ad.
     */
    private InterstitialAdWrapper interstitialAdWrapper;

    @BindView(R.id.banner_parent)
    RelativeLayout bannerLayout;

    /**
     * Launch-day count that reopens the free trial panel in initAppLaunch; it is compared with ==,
     * so only exactly 6 matches.
     */
    private static final int DAYS_LIMIT = 6;

    @Inject
    PrefUtil prefUtil;

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;

    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;

    @Inject
    HomeActivityVMFactory homeActivityVMFactory;

    @Inject
    Billing billing;

    /**
     * Request code on which onActivityResult shows the interstitial instead of passing the result
     * to the fragment.
     */
    private final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;

    /**
     * Created in onCreate from the injected Billing. initBilling stops and restarts it and creates
     * the purchase flow that showSubscriptionDialog uses.
     */
    public ActivityCheckout mCheckout;

    /**
     * True when the last reminder shown was the pre-expiration one, false for post-expiration;
     * subscriptionAdviceShowed reads it to choose which view-model method records the dialog.
     */
    private boolean mAdvicePreExpiration;
    private HomeActivityViewModel viewModel;

    private HomePresenter homePresenter;

    /**
     * Opens the home screen carrying the given Uri, with no transition animation, and finishes the
     * calling activity.
     */
    public static void start(Activity activity, Uri incoming_uri) {
        Intent intent = new Intent(activity, HomeActivity.class);

        intent.putExtra(INCOMING_URI, incoming_uri);

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    /**
     * Same as the Uri overload, but with no extra.
     */
    public static void start(Activity activity) {
        Intent intentMain = new Intent(activity, HomeActivity.class);
        activity.startActivity(intentMain);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding needs the layout set just above. Injection must come before
        // homeActivityVMFactory, billing and premiumHelper are read below.
        ButterKnife.bind(this);
        App.getInstance()
                .getApplicationComponent()
                .inject(this);

        // Only devices that are not tablets are locked to portrait.
        if (!getResources().getBoolean(R.bool.md_is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        viewModel = ViewModelProviders.of(this, homeActivityVMFactory)
                .get(HomeActivityViewModel.class);

        // Within this class the checkout is started only by initBilling.
        mCheckout = Checkout.forActivity(this, billing);

        initHomeFragment();
        initAppLaunch();

        // Reminders are considered only for users who are not premium.
        if (!premiumHelper.isUserPremium()) {
            checkShowSubscriptionExpiredReminder();
        }
    }

    /* ****************************************************************
     *
     * Init
     *
     * ****************************************************************/

    private void initHomeFragment() {
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only when none is found.
        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance(this);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), homeFragment, R.id.fragment_parent);
        }

        // The launch counter is initialised here, before initAppLaunch reads it in onCreate.
        AppLaunchCount.init(this);
        AppLaunchCount.getInstance().increaseLaunchCount();

        homePresenter = new HomePresenter(
                this,
                homeFragment,
                premiumHelper,
                prefUtil,
                ConvertedFileDatabaseManager.getInstance(),
                new FileUtil(this),
                App.getInstance().getRandomMoreAppManager(),
                new CropperHelperImpl(this)
        );
    }

    /**
     * -------------------- Activity Life Cycle --------------------
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops this instance from clearing a fragment that belongs to another
        // HomeActivity.
        if (homeFragment != null && homeFragment.getActivity() == this) homeFragment = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the other plans panel closes, show the interstitial if it is ready
        if (requestCode == REQUEST_CODE_PANEL_OTHER_PLANS) {
            if (interstitialAdWrapper != null && interstitialAdWrapper.isLoaded()) {
                interstitialAdWrapper.show();
            }
        } else if (homeFragment != null && homeFragment.isAdded()) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static HomeFragment getFragment() {
        return homeFragment;
    }

    /**
     * The pre-expiration reminder takes priority. The post-expiration one is fetched only when the
     * view model returns null for the first, so at most one dialog opens per call.
     */
    private void checkShowSubscriptionExpiredReminder() {
        String subscriptionReminderPreExpiration =
                viewModel.getSubscriptionReminderPreExpiration();

        if (subscriptionReminderPreExpiration != null) {
            showPreExpirationReminder(subscriptionReminderPreExpiration);
        } else if (!premiumHelper.isUserPremium()) {
            String subscriptionReminderPostExpiration =
                    viewModel.getSubscriptionReminderPostExpiration();

            if (subscriptionReminderPostExpiration != null) {
                showPostExpirationReminder(subscriptionReminderPostExpiration);
            }
        }
    }

    private void showPostExpirationReminder(String productId) {
        String title = getString(R.string.subscription_expired_reminder_title);
        String premium = getString(R.string.subscription_expired_premium);
        String application = getString(R.string.subscription_expired_application,
                getApplicationInfo().name);

        CharSequence bodyPart1 = fromHtml(getString(R.string.subscription_expired_reminder_body_1, premium));
        CharSequence bodyPart2 = fromHtml(getString(R.string.subscription_expired_reminder_body_2, premium, application));

        // Set before show, so the dialog's callbacks later record this as a post-expiration
        // reminder.
        mAdvicePreExpiration = false;
        ReminderExpiredSubscriptionDialog.newInstance(productId, title, bodyPart1, bodyPart2)
                .show(getSupportFragmentManager(), TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
    }

    private void showPreExpirationReminder(String productId) {
        String title = getString(R.string.subscription_expired_reminder_title);
        String premium = getString(R.string.subscription_expired_premium);
        CharSequence bodyPart1 = fromHtml(getString(R.string.subscription_expired_reminder_body_1, premium));
        String bodyPart2 = getString(R.string.subscription_expired_reminder_body_2);

        // Set before show, so the dialog's callbacks later record this as a pre-expiration
        // reminder.
        mAdvicePreExpiration = true;
        ReminderExpiredSubscriptionDialog.newInstance(productId, title, bodyPart1, bodyPart2)
                .show(getSupportFragmentManager(), TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
    }

    /**
     * Converts HTML to styled text. From API 24 the flags separate headings, lists, list items,
     * divs, paragraphs and blockquotes with one newline instead of the default two; older devices
     * use the one-argument form.
     */
    private CharSequence fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    public void onResubscription(String productId) {
        initBilling(productId);
        showSubscriptionDialog(productId);

        subscriptionAdviceShowed(productId);
    }

    @Override
    public void onCancelResubscription(String productId) {
        subscriptionAdviceShowed(productId);
    }

    private void subscriptionAdviceShowed(String productId) {
        if (mAdvicePreExpiration) {
            viewModel.subscriptionPreExpirationShowed(productId);
        } else {
            viewModel.subscriptionPostExpirationShowed(productId);
        }
    }

    /**
     * The request waits until the checkout is ready. It then buys productId as a "subs"
     * (subscription) product with a null payload, and the result goes to the PurchaseListener
     * created in initBilling.
     */
    public void showSubscriptionDialog(String productId) {
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(BillingRequests requests) {
                requests.purchase("subs", productId, null, mCheckout.getPurchaseFlow());
            }
        });
    }

    /**
     * On success it passes the purchase to PremiumHelper and then thanks the user. On error it
     * logs, and shows a failure dialog for every response except a user cancellation.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            super.onSuccess(purchase);

            premiumHelper.processPurchase(purchase);
            showPurchaseThank(purchase);
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            super.onError(response, e);

            Timber.e(e, "OnError response %s", response);
            if (response != ResponseCodes.USER_CANCELED) {
                showPurchaseIsNotAvailable();
            }
        }
    }

    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            Iterator<Inventory.Product> iterator = products.iterator();
            if (iterator.hasNext()) {
                Inventory.Product product = iterator.next();
                product.getSku(premiumHelper.getSubscriptionMonthly().getProductId());
                product.getSku(premiumHelper.getSubscriptionYearly().getProductId());
            }
            Timber.d("inventory: %s", "onLoaded");
        }
    }


    /**
     * Shows a non-cancelable thank-you dialog whose button listener returns true only for the
     * positive button.
     */
    public void showPurchaseThank(Purchase purchase) {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.mipmap.ic_launcher)
                .title(R.string.app_name)
                .message(R.string.purchase_thank)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);
        dialog.setButtonListener(button -> {
            if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                return true;
            }
            return false;
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * A non-null productId gives a one-element SKU list. Null gives the five plan ids from
     * PremiumHelper: limited offer, weekly, monthly, yearly and yearly trial.
     */
    private void initBilling(String productId) {
        List<String> subs;
        if (productId != null) {
            subs = Collections.singletonList(productId);
        } else {
            subs = Arrays.asList(
                    premiumHelper.getSubscriptionLimitedOffer().getProductId(),
                    premiumHelper.getSubscriptionWeekly().getProductId(),
                    premiumHelper.getSubscriptionMonthly().getProductId(),
                    premiumHelper.getSubscriptionYearly().getProductId(),
                    premiumHelper.getSubscriptionYearlyTrial().getProductId()
            );
        }

        // stop() before start() lets this run again when the checkout is already started, so the
        // purchase flow and inventory are made on a freshly started checkout.
        mCheckout.stop();
        mCheckout.start();
        mCheckout.createPurchaseFlow(new PurchaseListener());
        final Inventory inventory = mCheckout.makeInventory();
        // Loads all purchases plus the listed subscription SKUs, and reports to InventoryCallback.
        inventory.load(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus("subs", subs), new InventoryCallback());
    }

    public void showPurchaseIsNotAvailable() {
        new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.mipmap.ic_launcher)
                .title(R.string.app_name)
                .message(R.string.purchase_not_available)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this).show(getSupportFragmentManager());
    }

    /**
     * Runs only when AppLaunchCount allows an update, and then bumps the day and launch counters.
     * For users who are not premium, at most one panel opens, checked in this order. A first
     * launch clears the first-init flag and opens the limited offer panel. Otherwise, a day count
     * of exactly DAYS_LIMIT with panels allowed resets the days and opens that panel again.
     * Otherwise, if panels are allowed, the interstitial loads, panels are disallowed and the
     * other plans panel opens. For example, a count of 6 takes the second branch, while 5 or 7
     * take the third.
     */
    private void initAppLaunch() {
        if (AppLaunchCount.getInstance().canUpdateAdvertisement()) {
            AppLaunchCount.getInstance().increaseLaunchDay();
            AppLaunchCount.getInstance().increaseLaunchCount();

            if (!premiumHelper.isUserPremium()) {

                if (AppLaunchCount.getInstance().isFirstInit()) {
                    AppLaunchCount.getInstance().setIsFirstInitKey(false);
                    showFreeTrialPanel(PremiumPanelReason.FIRST);
                } else if (AppLaunchCount.getInstance().getLaunchDaysCount() == DAYS_LIMIT && AppLaunchCount.getInstance().canShowPanel()) {
                    AppLaunchCount.getInstance().resetLaunchDays();
                    showFreeTrialPanel(PremiumPanelReason.OTHER);
                } else if (AppLaunchCount.getInstance().canShowPanel() && !premiumHelper.isUserPremium()) {
                    // Loaded now so that it can be shown later from onActivityResult.
                    interstitialAdWrapper = App.getInstance().getInterstitialAdWrapper();
                    interstitialAdWrapper.load();

                    AppLaunchCount.getInstance().setCanShowPanelKey(false);
                    showOtherPlansPanel(PremiumPanelReason.UNDEFINED);
                }
            }
        }
    }

    /**
     * Builds the panel intent with the given reason and a null second build argument, then lets
     * PremiumHelper open it.
     */
    public void showFreeTrialPanel(PremiumPanelReason reason) {
        Intent panelIntent = limitedOfferPanelLauncher.newBuilder()
                .panelPremiumReason(reason)
                .build(this, null);
        premiumHelper.openPremiumActivity(panelIntent);
    }


    /**
     * Same as showFreeTrialPanel, but built with the other plans launcher.
     */
    public void showOtherPlansPanel(PremiumPanelReason reason) {
        Intent panelIntent = otherPlansPanelLauncher.newBuilder()
                .panelPremiumReason(reason)
                .build(this,
                        null);
        premiumHelper.openPremiumActivity(panelIntent);
    }
}

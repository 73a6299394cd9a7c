/*
 * The activity binds the four options and five rows, and onCreate starts analytics. updateProducts
 * prices and enables each option whose SKU loaded and attaches optionClick. A click posts the
 * product id as an Event that the activity turns into a purchase, and processPurchase then reports
 * the purchase and hands it to PremiumHelper.
 */
package com.priridex.premium.zallario.otherPlans;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.analytics.AnalyticsEventSender;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.util.Event;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.Period;
import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumDetails;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.visual.Price;

import java.util.Arrays;
import java.util.List;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import timber.log.Timber;

/**
 * Holds the four plans of the other-plans panel (year with trial, week, month, year) and its five
 * benefit rows; survives activity recreation.
 */
public class OtherPlansPanelVM extends ViewModel {

    private final PremiumHelper mPremiumHelper;
    /**
     * Returned unchanged to the activity's checkout through getCheckoutBilling.
     */
    private final Billing mBilling;
    private final DetailedConstants detailedConstants;
    /**
     * Each value wraps one product id; the activity's observer turns it into a purchase.
     */
    private final MutableLiveData<Event<String>> mOptionClick;

    private final PremiumOptionBinding mYearTrialOption;
    private final PremiumOptionBinding mWeekOption;
    private final PremiumOptionBinding mMonthOption;
    private final PremiumOptionBinding mYearOption;
    private final PremiumDetailBinding[] details = new PremiumDetailBinding[5];

    /**
     * Null until onCreate; optionClick and processPurchase dereference it.
     */
    private AnalyticsEventSender mAnalyticsEventSender;

    public OtherPlansPanelVM(PremiumHelper premiumHelper, Billing billing,
                             DetailedConstants detailedConstants,
                             PremiumDetails premiumDetails) {
        mPremiumHelper = premiumHelper;
        mBilling = billing;
        this.detailedConstants = detailedConstants;
        mOptionClick = new MutableLiveData<>();

        // Ids are taken once, at construction; the four bindings keep them for updateProducts and
        // getProductsId.
        mYearTrialOption = new PremiumOptionBinding(premiumHelper.getSubscriptionYearlyTrial().getProductId());
        mWeekOption = new PremiumOptionBinding(premiumHelper.getSubscriptionWeekly().getProductId());
        mMonthOption = new PremiumOptionBinding(premiumHelper.getSubscriptionMonthly().getProductId());
        mYearOption = new PremiumOptionBinding(premiumHelper.getSubscriptionYearly().getProductId());

        // Five rows; missing entries are empty and hidden, extras are ignored.
        List<PremiumDetailBinding> d = premiumDetails.getDetails();
        for (int i = 0; i < details.length; i++) {
            // Example: with three details, rows 0 to 2 come from the list and rows 3 and 4 are new
            // empty bindings; with seven, the last two are dropped.
            details[i] = d.size() > i ? d.get(i) : new PremiumDetailBinding();
        }
    }

    /**
     * Must run before any click or purchase, because the analytics sender is created here.
     */
    void onCreate(PremiumPanelReason premiumPanelReason, String prefix) {
        mAnalyticsEventSender = new AnalyticsEventSender(prefix, premiumPanelReason);
        mAnalyticsEventSender.sendShow();
    }

    PremiumOptionBinding getYearTrialOption() {
        return mYearTrialOption;
    }

    PremiumOptionBinding getWeekOption() {
        return mWeekOption;
    }

    PremiumOptionBinding getMonthOption() {
        return mMonthOption;
    }

    PremiumOptionBinding getYearOption() {
        return mYearOption;
    }

    /**
     * Valid indexes are 0 to 4; any other index throws ArrayIndexOutOfBoundsException.
     */
    PremiumDetailBinding getDetail(int index) {
        return details[index];
    }

    LiveData<Event<String>> getOptionClicked() {
        return mOptionClick;
    }

    /**
     * Prices each option whose SKU was loaded and lets it be clicked; the others stay disabled.
     * Returns true only when every option was found.
     */
    boolean updateProducts(Inventory.Product subscriptions) {
        boolean allOk = true;
        // Every option is checked even after a miss, so one absent SKU disables only its own
        // option.
        for (PremiumOptionBinding option : Arrays.asList(mYearTrialOption, mWeekOption, mMonthOption, mYearOption)) {
            Sku sku = subscriptions.getSku(option.getProductId());
            Timber.d("Producto (%s): %b", option.getProductId(), sku != null);
            if (sku != null) {
                // The price and period texts are built from the SKU with the words from
                // detailedConstants.
                option.detailedPrice.set(Price.formatPrice(sku.price, sku.introductoryPrice, detailedConstants));
                option.detailedPeriod.set(Period.formatPeriod(sku.subscriptionPeriod, sku.freeTrialPeriod, detailedConstants));
                // Only options found here get optionClick as their listener.
                option.setListener(this::optionClick);
                option.enabled.set(true);
            } else {
                option.enabled.set(false);
                // Example: if only the week SKU is missing, three options are enabled and the
                // method returns false, which PremiumPanelActivity logs as a warning.
                allOk = false;
            }
        }
        return allOk;
    }

    private void optionClick(String productId) {
        // Analytics first, then the event; setValue must run on the main thread.
        mAnalyticsEventSender.sendPurchaseClick();
        mOptionClick.setValue(new Event<>(productId));
    }

    void processPurchase(Purchase purchase) {
        // Reports the purchase to analytics before PremiumHelper processes it.
        mAnalyticsEventSender.sendPurchased();
        mPremiumHelper.processPurchase(purchase);
    }

    List<String> getProductsId() {
        // The same four ids in option order, so the inventory request covers every option that
        // updateProducts looks up.
        return Arrays.asList(mYearTrialOption.getProductId(), mWeekOption.getProductId(),
                mMonthOption.getProductId(), mYearOption.getProductId());
    }

    Billing getCheckoutBilling() {
        return mBilling;
    }
}

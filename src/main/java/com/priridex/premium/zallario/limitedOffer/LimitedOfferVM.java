/*
 * Holds the state behind the limited-offer panel: one purchase option keyed by PremiumHelper's
 * limited-offer product id, and up to five benefit rows. The activity reads these bindings once,
 * calls onCreate to create the analytics sender, and forwards its checkout callbacks here.
 * updateProducts fills the price and period from the inventory SKU and enables the option only
 * when that SKU is found. A click on the enabled option sends an analytics event and posts the
 * product id as an Event on mOptionClick, which the activity observes to open the purchase.
 */
package com.priridex.premium.zallario.limitedOffer;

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

import java.util.Collections;
import java.util.List;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import timber.log.Timber;

public class LimitedOfferVM extends ViewModel {

    private final DetailedConstants detailedConstants;
    private final PremiumDetailBinding detail1;
    private final PremiumDetailBinding detail2;
    private final PremiumDetailBinding detail3;
    private final PremiumDetailBinding detail4;
    private final PremiumDetailBinding detail5;

    /**
     * The Billing passed in by the factory, returned unchanged to the activity's checkout.
     */
    private final Billing mBilling;

    /**
     * Null until onCreate runs. optionClick and processPurchase dereference it, so onCreate must
     * come before any click or purchase.
     */
    private AnalyticsEventSender mAnalyticsEventSender;
    private final PremiumHelper mPremiumHelper;
    private final MutableLiveData<Event<String>> mOptionClick;
    private final PremiumOptionBinding mYearTrialOption;

    public LimitedOfferVM(PremiumHelper premiumHelper, Billing panelBilling,
                          DetailedConstants detailedConstants,
                          PremiumDetails detailedBenefits) {
        mPremiumHelper = premiumHelper;
        mBilling = panelBilling;
        mOptionClick = new MutableLiveData<>();

        mYearTrialOption = createPremiumOption(mPremiumHelper.getSubscriptionLimitedOffer()
                .getProductId());

        // Example: with three details, detail1 to detail3 take list items 0 to 2, and detail4 and
        // detail5 become blank PremiumDetailBinding objects. Items after the fifth are never
        // bound.
        List<PremiumDetailBinding> detailBindings = detailedBenefits.getDetails();
        detail1 = detailBindings.size() > 0 ? detailBindings.get(0) : new PremiumDetailBinding();
        detail2 = detailBindings.size() > 1 ? detailBindings.get(1) : new PremiumDetailBinding();
        detail3 = detailBindings.size() > 2 ? detailBindings.get(2) : new PremiumDetailBinding();
        detail4 = detailBindings.size() > 3 ? detailBindings.get(3) : new PremiumDetailBinding();
        detail5 = detailBindings.size() > 4 ? detailBindings.get(4) : new PremiumDetailBinding();

        this.detailedConstants = detailedConstants;

    }

    private PremiumOptionBinding createPremiumOption(String productId) {
        return new PremiumOptionBinding(productId);
    }

    void onCreate(PremiumPanelReason premiumPanelReason, String appPrefix) {
        mAnalyticsEventSender = new AnalyticsEventSender(appPrefix, premiumPanelReason);
        mAnalyticsEventSender.sendShow();
    }

    PremiumOptionBinding getYearTrialOption() {
        return mYearTrialOption;
    }

    LiveData<Event<String>> getOptionClicked() {
        return mOptionClick;
    }

    PremiumDetailBinding getDetail1() {
        return detail1;
    }

    PremiumDetailBinding getDetail2() {
        return detail2;
    }

    PremiumDetailBinding getDetail3() {
        return detail3;
    }

    PremiumDetailBinding getDetail4() {
        return detail4;
    }

    PremiumDetailBinding getDetail5() {
        return detail5;
    }

    boolean updateProducts(Inventory.Product product) {
        boolean productOk;

        String trialId;
        Sku trialSku;

        // The SKU is looked up by the same id used for the option and for getProductsId, so all
        // three stay in step only while PremiumHelper returns one id.
        trialId = mPremiumHelper.getSubscriptionLimitedOffer().getProductId();
        trialSku = product.getSku(trialId);
        Timber.d("Producto año de prueba (%s): %b", trialId, (trialSku != null));

        productOk = updateAllProducts(trialSku);

        return productOk;
    }

    private boolean updateAllProducts(Sku trialSku) {
        boolean allOk;
        Price price;
        Period period;

        // With no SKU the option is disabled and gets no listener. The click listener is attached
        // only here, after the price and period have been set.
        if (trialSku != null) {
            price = Price.formatPrice(trialSku.price, trialSku.introductoryPrice, detailedConstants);
            period = Period.formatPeriod(trialSku.subscriptionPeriod, trialSku.freeTrialPeriod, detailedConstants);

            mYearTrialOption.detailedPrice.set(price);
            mYearTrialOption.detailedPeriod.set(period);

            mYearTrialOption.setListener(this::optionClick);
            mYearTrialOption.enabled.set(true);

            allOk = true;
        } else {
            mYearTrialOption.enabled.set(false);

            allOk = false;
        }

        return allOk;
    }

    private void optionClick(String productId) {

        mAnalyticsEventSender.sendPurchaseClick();

        // setValue must run on the main thread. Each click wraps the id in a new Event for the
        // activity to consume.
        mOptionClick.setValue(
                new Event<String>(productId)
        );
    }

    /**
     * Analytics are sent before PremiumHelper handles the purchase.
     */
    void processPurchase(Purchase purchase) {
        mAnalyticsEventSender.sendPurchased();

        mPremiumHelper.processPurchase(purchase);
    }

    List<String> getProductsId() {
        List<String> productsId;
        String yearTrialProductId;

        yearTrialProductId = mPremiumHelper.getSubscriptionLimitedOffer().getProductId();

        // singletonList returns an immutable one-element list, so callers cannot add products to
        // it.
        productsId = Collections.singletonList(yearTrialProductId);

        return productsId;
    }

    Billing getCheckoutBilling() {
        return mBilling;
    }
}

/*
 * Holds the state behind the limit-reached panel: one subscription option for the helper's
 * limited-offer product, and five detail rows taken from PremiumDetails. The option starts without
 * price or listener. updateProducts fills in its price and period from the billing inventory and
 * enables it, or disables it when the SKU is missing. A click on the enabled option sends an
 * analytics event and posts the product id as an Event for the activity to open the purchase.
 * onCreate must run before any click or purchase, since it creates the analytics sender those
 * paths use.
 */
package com.priridex.premium.zallario.limitReached;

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

public class LimitReachedVM extends ViewModel {

    private final PremiumHelper mPremiumHelper;
    private final Billing mBilling;
    private final DetailedConstants detailedConstants;

    private final MutableLiveData<Event<String>> mOptionClick;

    private final PremiumOptionBinding mYearTrialOption;
    private final PremiumDetailBinding detail1;
    private final PremiumDetailBinding detail2;
    private final PremiumDetailBinding detail3;
    private final PremiumDetailBinding detail4;
    private final PremiumDetailBinding detail5;

    /**
     * Null until onCreate; optionClick and processPurchase both call it.
     */
    private AnalyticsEventSender mAnalyticsEventSender;

    public LimitReachedVM(PremiumHelper premiumHelper, Billing billing, DetailedConstants detailedConstants, PremiumDetails premiumDetails) {

        mPremiumHelper = premiumHelper;
        mBilling = billing;

        mOptionClick = new MutableLiveData<>();

        mYearTrialOption = createPremiumOption(premiumHelper.getSubscriptionLimitedOffer().getProductId());
        // Pads or trims the list to exactly five rows. With two details, detail3 to detail5 become
        // empty bindings, and any entry past the fifth is ignored.
        List<PremiumDetailBinding> d = premiumDetails.getDetails();
        if(d.size() > 0){
            detail1 = d.get(0);
        }
        else{
            detail1 = new PremiumDetailBinding();
        }

        if(d.size() > 1){
            detail2 = d.get(1);
        }
        else{
            detail2 = new PremiumDetailBinding();
        }

        if(d.size() > 2){
            detail3 = d.get(2);
        }
        else{
            detail3 = new PremiumDetailBinding();
        }

        if(d.size() > 3){
            detail4 = d.get(3);
        }
        else{
            detail4 = new PremiumDetailBinding();
        }

        if(d.size() > 4){
            detail5 = d.get(4);
        }
        else{
            detail5 = new PremiumDetailBinding();
        }

        this.detailedConstants = detailedConstants;
    }


    private PremiumOptionBinding createPremiumOption(String productId) {
        return new PremiumOptionBinding(productId);
    }


    void onCreate(PremiumPanelReason premiumPanelReason, String prefix) {
        mAnalyticsEventSender = new AnalyticsEventSender(prefix, premiumPanelReason);
        mAnalyticsEventSender.sendShow();
    }


    PremiumOptionBinding getYearTrialOption() {
        return mYearTrialOption;
    }

    LiveData<Event<String>> getOptionClicked() {
        return mOptionClick;
    }

    PremiumDetailBinding getDetail1(){
        return detail1;
    }

    PremiumDetailBinding getDetail2(){
        return detail2;
    }

    PremiumDetailBinding getDetail3(){
        return detail3;
    }

    PremiumDetailBinding getDetail4(){
        return detail4;
    }

    PremiumDetailBinding getDetail5(){
        return detail5;
    }


    /**
     * Looks up the same limited-offer product id that the option was built with and that
     * getProductsId reports, and logs whether the inventory had it.
     */
    boolean updateProducts(Inventory.Product subscription) {
        String productId = mPremiumHelper.getSubscriptionLimitedOffer().getProductId();

        Sku s = subscription.getSku(productId);
        Timber.d("Producto año de prueba (%s): %b", productId, s != null);

        return updateAllProducts(s);
    }

    private boolean updateAllProducts(
            Sku subscriptionLimitedOfferSku) {
        // Price and period are formatted from the SKU's regular and introductory price and its
        // subscription and free-trial periods, using the constants given to the constructor.
        if(subscriptionLimitedOfferSku != null) {
            Price price = Price.formatPrice(subscriptionLimitedOfferSku.price,
                    subscriptionLimitedOfferSku.introductoryPrice,
                    detailedConstants);
            Period period = Period.formatPeriod(subscriptionLimitedOfferSku.subscriptionPeriod,
                    subscriptionLimitedOfferSku.freeTrialPeriod,
                    detailedConstants);
            mYearTrialOption.detailedPrice.set(price);
            mYearTrialOption.detailedPeriod.set(period);
            // The listener is attached only here, so the option cannot report a click until a
            // matching SKU has arrived.
            mYearTrialOption.setListener(this::optionClick);
            mYearTrialOption.enabled.set(true);
            return true;
        } else {
            mYearTrialOption.enabled.set(false);
            return false;
        }
    }

    private void optionClick(String sku) {
        mAnalyticsEventSender.sendPurchaseClick();
        // setValue must be called on the main thread; the Event wrapper is what the activity's
        // consume() check runs against.
        mOptionClick.setValue(new Event<>(sku));
    }

    void processPurchase(Purchase purchase) {
        mAnalyticsEventSender.sendPurchased();
        // Sends the analytics event first, then the helper handles the purchase itself.
        mPremiumHelper.processPurchase(purchase);
    }

    List<String> getProductsId() {
        return Collections.singletonList(mPremiumHelper.getSubscriptionLimitedOffer().getProductId());
    }

    Billing getCheckoutBilling() {
        return mBilling;
    }

}

/*
 * Gives every premium panel the same billing lifecycle: a subclass calls
 * initializeActivityCheckout once its state is ready and openPurchase when a plan is picked, and
 * it supplies the Billing, product ids and handlers through the abstract methods. Purchase results
 * reach the checkout through onActivityResult and end in processPurchase or processPurchaseError.
 * The checkout is stopped in onDestroy.
 */
package com.priridex.premium.zallario;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;

import timber.log.Timber;

/**
 * Base of the premium panels: runs the Checkout of the panel, loads its subscription products and
 * buys the one the user picks. The outcome goes to processPurchase / processPurchaseError.
 */
public abstract class PremiumPanelActivity extends AppCompatActivity {

    /**
     * Null until initializeActivityCheckout runs; the lifecycle overrides below check for that.
     */
    private ActivityCheckout mCheckout;

    public abstract Billing getCheckoutBilling();

    public abstract List<String> getProductsId();

    public abstract void processPurchase(Purchase purchase);

    public abstract void processPurchaseError(int response, Exception e);

    public abstract boolean updateProductsInfo(Inventory.Product product);

    /**
     * Starts the checkout with its purchase flow and loads the panel's "subs" products.
     */
    protected void initializeActivityCheckout() {
        // getCheckoutBilling and getProductsId are called here, so the subclass must be able to
        // answer them before this method runs.
        mCheckout = Checkout.forActivity(this, getCheckoutBilling());
        mCheckout.start();
        // The purchase flow is created up front so openPurchase can hand it to requests.purchase.
        mCheckout.createPurchaseFlow(new EmptyRequestListener<Purchase>() {
            @Override
            public void onSuccess(Purchase purchase) {
                processPurchase(purchase);
            }

            @Override
            public void onError(int response, Exception e) {
                processPurchaseError(response, e);
            }
        });
        mCheckout.loadInventory(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus(ProductTypes.SUBSCRIPTION, getProductsId()), products -> {
            // A false result is only logged with the requested ids; the panel stays open and
            // nothing is retried.
            if (!updateProductsInfo(products.get(ProductTypes.SUBSCRIPTION))) {
                Timber.w("Products not loaded: %s", getProductsId());
            }
        });
    }

    /**
     * Requires initializeActivityCheckout first; whenReady defers the request until billing is
     * connected.
     */
    protected void openPurchase(String productId) {
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(BillingRequests requests) {
                requests.purchase(ProductTypes.SUBSCRIPTION, productId, null, mCheckout.getPurchaseFlow());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCheckout != null) {
            // Forwards the result so the purchase flow can deliver onSuccess or onError.
            mCheckout.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (mCheckout != null) {
            mCheckout.stop();
        }
        super.onDestroy();
    }
}

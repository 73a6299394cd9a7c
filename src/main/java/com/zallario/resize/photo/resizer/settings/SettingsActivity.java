/*
 * Hosts the settings fragment under a toolbar, shows a native ad banner to users who are not
 * premium, and runs subscription billing for the fragment. Billing follows a fixed order:
 * onLoadedBilling starts mCheckout, creates the purchase flow, and loads all purchases plus the
 * two subscription SKUs. InventoryCallback then stores the result, and onFinishedLoadingBilling
 * passes the monthly and yearly Sku back to the fragment. Purchases started by the two click
 * handlers report back through PurchaseListener, which reaches the fragment only while it is
 * added.
 */
package com.zallario.resize.photo.resizer.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.zallario.resize.photo.resizer.App;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.home.HomeActivity;
import com.zallario.resize.photo.resizer.util.AdMobUtil;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;
import org.solovyev.android.checkout.Sku;

public class SettingsActivity extends AppCompatActivity implements SettingsFragment.SettingFragmentInterface {

    /**
     * Built in a field initializer, so it exists before onCreate. It is tied to this activity and
     * to the app-wide billing object.
     */
    private final ActivityCheckout mCheckout = Checkout.forActivity(this, App.getInstance().getBilling());

    @BindView(R.id.banner_parent)
    RelativeLayout bannerLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    PremiumHelper premiumHelper;

    SettingsFragment settingFragment;

    /**
     * Stays null until InventoryCallback.onLoaded assigns it. onFinishedLoadingBilling reads it
     * without a check, so it must run only after that callback.
     */
    private Inventory.Products inventoryProducts;

    public static void startSettingActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Must run before the premiumHelper check below, because this injection is what fills that
        // field.
        App.getInstance().getApplicationComponent().inject(this);
        // Phones are locked to portrait. Tablets, as reported by the md_is_tablet resource, keep
        // free rotation.
        if (!getResources().getBoolean(R.bool.md_is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (!premiumHelper.isUserPremium()) {
            initNativeBanner();

            // Reset ad listener after creating banner
            AdMobUtil.resetAdListener();
        }

        toolbar.setTitle(getString(R.string.settings));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Looks up the fragment by tag first, so a recreated activity reuses the fragment the
        // manager restored instead of adding a second copy.
        settingFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("Settings");
        if (settingFragment == null) {
            settingFragment = new SettingsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.setting_fragment_root, settingFragment, "Settings").commit();
        }
    }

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
        super.onDestroy();
    }

    @Override
    public void showNativeAds() {
        initNativeBanner();
    }

    @Override
    public void hideNativeAds() {
        // Leaves settings by opening HomeActivity and finishing this activity; no ad view is
        // touched here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onLoadedBilling() {
        final List<String> skus = new ArrayList<>();
        // The monthly and yearly product ids form the SKU list requested below under the
        // subscription product type subs.
        skus.add(premiumHelper.getSubscriptionMonthly().getProductId());
        skus.add(premiumHelper.getSubscriptionYearly().getProductId());
        mCheckout.start();
        // The two click handlers fetch this purchase flow with getPurchaseFlow, so those purchases
        // depend on this method having run first.
        mCheckout.createPurchaseFlow(new PurchaseListener());
        mCheckout.makeInventory().load(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus("subs", skus), new InventoryCallback());
    }

    @Override
    public void onFinishedLoadingBilling() {
        // Only the first product is used
        Iterator<Inventory.Product> iterator = inventoryProducts.iterator();
        if (iterator.hasNext()) {
            Inventory.Product product = iterator.next();
            final Sku premiumMonthlySku = product.getSku(premiumHelper.getSubscriptionMonthly().getProductId());
            final Sku premiumYearlySku = product.getSku(premiumHelper.getSubscriptionYearly().getProductId());
            // The fragment may be detached by the time billing answers, and the isAdded check
            // skips the update in that case.
            if (settingFragment != null && settingFragment.isAdded()) {
                settingFragment.updatePremiumPrice(premiumMonthlySku, premiumYearlySku);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Purchase results come back through onActivityResult, and forwarding them lets mCheckout
        // finish the flow and notify PurchaseListener.
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickedOneMonthPremium() {
        // whenReady defers the request until billing is ready, then buys the monthly subscription
        // through the shared purchase flow.
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@Nonnull BillingRequests billingRequests) {
                billingRequests.purchase("subs", premiumHelper.getSubscriptionMonthly().getProductId(), null, mCheckout.getPurchaseFlow());
            }
        });
    }

    @Override
    public void onClickedOneYearPremium() {
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@Nonnull BillingRequests billingRequests) {
                billingRequests.purchase("subs", premiumHelper.getSubscriptionYearly().getProductId(), null, mCheckout.getPurchaseFlow());
            }
        });
    }

    private void initNativeBanner() {
        UnifiedNativeAdAdvanceLoader.create(this).adType(UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType.APP_INSTALL).into(bannerLayout).key(getString(R.string.setting_native_ad_id)).forRecyclerView(false).loadForStaticView();
    }

    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            super.onSuccess(purchase);
            if (settingFragment != null && settingFragment.isAdded()) {
                settingFragment.purchaseSuccess();
            }
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            super.onError(response, e);
            // A user cancellation ends silently. Any other error tells the fragment the purchase
            // is not available, if the fragment is still added.
            if (response == ResponseCodes.USER_CANCELED) {
                return;
            }

            if (settingFragment != null && settingFragment.isAdded()) {
                settingFragment.showPurchaseNotAvailable();
            }

        }
    }

    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            // Stores the products before calling onFinishedLoadingBilling, which reads this field.
            inventoryProducts = products;
            onFinishedLoadingBilling();
        }
    }
}

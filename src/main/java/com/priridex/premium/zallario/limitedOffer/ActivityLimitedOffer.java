/*
 * Shows a single limited-offer subscription panel. The nested Builder packs the app icon, name,
 * event prefix, panel reason and description into Intent extras, and loadArguments later demands
 * them back under the same keys. onCreate checks those extras, injects the ViewModel factory from
 * the Application, binds the LimitedOfferVM's option and five detail rows to the layout, and
 * starts checkout. Clicks on the option arrive from the ViewModel as LiveData events and lead to
 * openPurchase, while the inherited checkout callbacks route product info, purchases and errors
 * back through the ViewModel. A completed purchase shows a thank-you dialog whose OK button closes
 * the panel with RESULT_OK.
 */
package com.priridex.premium.zallario.limitedOffer;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.sellevex.premium.launcher.PremiumPanelBuilder;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.util.Event;
import com.priridex.premium.zallario.PanelVMFactory;
import com.priridex.premium.zallario.PremiumPanelActivity;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.premium.zallario.R;
import com.zenvafen.premium.zallario.databinding.LibPremiumZallarioLimitedOfferPanelBinding;

import java.util.List;

import javax.inject.Inject;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

import timber.log.Timber;

public class ActivityLimitedOffer extends PremiumPanelActivity {

    /**
     * Extra keys shared by Builder.prepareIntent and loadArguments; renaming one side without the
     * other makes loadArguments throw on launch.
     */
    private static final String K_ICON = "icon";
    private static final String K_APP_NAME = "app_name";
    private static final String K_APP_PREFIX = "app_prefix";
    private static final String K_REASON = "reason";
    private static final String K_PRIMARY_DESCRIPTION = "primary_description";

    /**
     * Icon and app name arrive as int extras and are passed to both dialogs' titleIconRes and
     * title calls.
     */
    private int mAppIcon;
    private int mAppName;
    private String mAppPrefix;
    private PremiumPanelReason mPremiumPanelReason;
    /**
     * Set only by processPurchase and read by exitPanel to choose between RESULT_OK and
     * RESULT_CANCELED.
     */
    private boolean mPurchased = false;

    private LimitedOfferVM limitedOfferVM;

    /**
     * Assigned only by the inject call in onCreate, so it is null before that call.
     */
    @Inject
    PanelVMFactory premiumPriridexPanelFactory;

    /**
     * Throws IllegalArgumentException unless the activity was started with an Intent carrying
     * every required key. A badly built launch therefore fails here rather than later in the
     * dialogs or the analytics.
     */
    private void loadArguments() {
        final Intent intent;

        intent = getIntent();
        if (intent == null) {
            throw new IllegalArgumentException("Debe instanciar la actividad con alguno de sus métodos 'launchXXX'");
        }

        if (!intent.hasExtra(K_ICON)) {
            throw new IllegalArgumentException("Debe indicar el icono de la aplicación");
        }
        mAppIcon = intent.getIntExtra(K_ICON, 0);

        if (!intent.hasExtra(K_APP_NAME)) {
            throw new IllegalArgumentException("Debe indicar el nombre de la aplicación");
        }
        mAppName = intent.getIntExtra(K_APP_NAME, 0);

        if (!intent.hasExtra(K_APP_PREFIX)) {
            throw new IllegalArgumentException("Debe indicar el prefijo de aplicación para notificar los eventos");
        }
        mAppPrefix = intent.getStringExtra(K_APP_PREFIX);

        if (!intent.hasExtra(K_REASON)) {
            throw new IllegalArgumentException("Debe indicar la razón por la que se abrió este panel");
        }
        // OTHER's value is only the fallback getIntExtra returns when the key holds no int; the
        // key's presence was checked just above.
        mPremiumPanelReason = PremiumPanelReason.getReason(intent.getIntExtra(K_REASON, PremiumPanelReason.OTHER.getValue()));

        if (!intent.hasExtra(K_PRIMARY_DESCRIPTION)) {
            throw new IllegalArgumentException("Debe indicar la descripción principal");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        Application application;

        super.onCreate(savedInstance);

        // Runs before injection so a bad Intent is reported before any dependency setup.
        loadArguments();

        application = getApplication();

        // The Application must implement PremiumZallarioDI.Provider, because it is the only source
        // of the component that injects this activity.
        if (!(application instanceof PremiumZallarioDI.Provider)) {
            throw new IllegalStateException("La aplicación debe implementar la interfaz " +
                    "PremiumPriridexDI.Provider");
        }

        ((PremiumZallarioDI.Provider) application).getPremiumZallarioDI()
                .getPremiumZallarioComponent().inject(this);

        // Needs the injected factory. Because the ViewModel is scoped to this activity, a
        // recreated activity gets back the same LimitedOfferVM instance.
        limitedOfferVM = ViewModelProviders.of(this, premiumPriridexPanelFactory).get(LimitedOfferVM.class);

        LibPremiumZallarioLimitedOfferPanelBinding binding;
        binding = DataBindingUtil.setContentView(this,
                R.layout.lib_premium_zallario_limited_offer_panel);
        // The layout shows one purchase option, the ViewModel's limited-offer option, plus five
        // detail rows, some of which may be blank placeholders.
        binding.setOption(limitedOfferVM.getYearTrialOption());
        binding.setDetail1(limitedOfferVM.getDetail1());
        binding.setDetail2(limitedOfferVM.getDetail2());
        binding.setDetail3(limitedOfferVM.getDetail3());
        binding.setDetail4(limitedOfferVM.getDetail4());
        binding.setDetail5(limitedOfferVM.getDetail5());

        binding.appCompatImageViewClose.setOnClickListener(v -> onBackPressed());
        // LinkMovementMethod makes links inside the terms and privacy texts clickable.
        binding.textViewTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());


        // The observer is tied to this activity's lifecycle, so click events reach onOptionClick
        // only while the activity is at least started.
        limitedOfferVM.getOptionClicked().observe(this, this::onOptionClick);

        initializeActivityCheckout();

        // Called last. It creates the ViewModel's analytics sender, which optionClick and
        // processPurchase need, and sends the show event on every onCreate, so a recreated
        // activity sends it again.
        limitedOfferVM.onCreate(mPremiumPanelReason, mAppPrefix);
    }

    /**
     * Starts the purchase for the product id carried by the click Event. A null event, or a
     * consume() call that returns false, does nothing.
     */
    private void onOptionClick(Event<String> event) {
        if (event == null) {
            return;
        }
        if (!event.consume()) {
            return;
        }
        openPurchase(event.getElement());
    }

    /**
     * The checkout callbacks inherited from PremiumPanelActivity delegate to the ViewModel, which
     * holds the Billing instance and the single product id.
     */
    @Override
    public Billing getCheckoutBilling() {
        return limitedOfferVM.getCheckoutBilling();
    }

    @Override
    public List<String> getProductsId() {
        return limitedOfferVM.getProductsId();
    }

    @Override
    public void processPurchase(Purchase purchase) {
        // The ViewModel sends analytics and hands the purchase to PremiumHelper. mPurchased is set
        // afterwards, so the thank-you dialog's OK button exits with RESULT_OK.
        limitedOfferVM.processPurchase(purchase);

        mPurchased = true;

        showPurchaseThank();
    }

    @Override
    public void processPurchaseError(int response, Exception e) {
        Timber.e(e, "Error al realizar la compra (codigo: " + response + ") [ActivityLimitedOffer]");

        // A user cancellation is only logged; every other response code also shows the
        // not-available dialog.
        if (response != ResponseCodes.USER_CANCELED){
            showPurchaseUnavailable();
        }
    }

    @Override
    public boolean updateProductsInfo(Inventory.Product product) {
        // Returns true only when the inventory holds the limited-offer SKU, which also enables the
        // option.
        return limitedOfferVM.updateProducts(product);
    }

    /**
     * Built non-cancelable with only an OK button and no button listener, so nothing here closes
     * the panel after this dialog.
     */
    private void showPurchaseUnavailable() {
        CustomDialog customDialog;
        CustomDialog.Builder builder;
        builder = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(mAppIcon)
                .title(mAppName)
                .message(R.string.lib_premium_zallario_purchase_not_available)
                .cancelable(false)
                .positive(R.string.lib_premium_zallario_ok);

        customDialog = builder.build(this);
        customDialog.show(getSupportFragmentManager());
    }

    /**
     * Built non-cancelable; only a POSITIVE button press leads on to exitPanel.
     */
    public void showPurchaseThank() {
        CustomDialog customDialog;
        CustomDialog.Builder builder;

        builder = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(mAppIcon)
                .title(mAppName)
                .message(R.string.lib_premium_zallario_purchase_thank)
                .cancelable(false)
                .positive(R.string.lib_premium_zallario_ok);

        customDialog = builder.build(this);
        customDialog.setButtonListener(
                button -> {
                    if (CustomDialog.CustomDialogButton.POSITIVE.equals(button)) {
                        exitPanel();
                    }
                }
        );
        customDialog.show(getSupportFragmentManager());
    }

    /**
     * On its only call path, from the thank-you dialog, mPurchased is already true, so the result
     * there is RESULT_OK.
     */
    private void exitPanel() {
        if (mPurchased) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Collects the launch parameters and turns them into the Intent that PremiumPanelBuilder
     * starts. The three constructors differ only in what they pass to the superclass.
     */
    public static class Builder extends PremiumPanelBuilder {

        /**
         * Unset fields keep their defaults, 0 or null; an mFlags of 0 adds no Intent flags.
         */
        private int mFlags;
        private int mAppIcon;
        private int mAppName;
        private String mAppPrefix;
        private PremiumPanelReason mPremiumPanelReason;
        private String mPrimaryDescription;

        public Builder(AppCompatActivity activity) {
            super(activity);
        }

        public Builder(Fragment fragment) {
            super(fragment);
        }

        public Builder(Context context) {
            super(context);
        }

        public Builder appPrefix(String appPrefix) {
            mAppPrefix = appPrefix;
            return this;
        }

        public Builder appIcon(int appIcon) {
            mAppIcon = appIcon;
            return this;
        }

        public Builder appName(int appName) {
            mAppName = appName;
            return this;
        }

        public Builder premiumPanelReason(PremiumPanelReason premiumPanelReason) {
            mPremiumPanelReason = premiumPanelReason;
            return this;
        }

        public Builder primaryDescription(String primaryDescription) {
            mPrimaryDescription = primaryDescription;
            return this;
        }

        public Builder flags(int flags) {
            mFlags = flags;
            return this;
        }

        @Override
        protected Intent prepareIntent(Context context) {
            Intent intent;

            intent = new Intent(context, ActivityLimitedOffer.class);
            intent.putExtra(K_REASON, mPremiumPanelReason.getValue());
            intent.putExtra(K_ICON, mAppIcon);
            intent.putExtra(K_APP_NAME, mAppName);
            intent.putExtra(K_APP_PREFIX, mAppPrefix);
            intent.putExtra(K_PRIMARY_DESCRIPTION, mPrimaryDescription);
            intent.addFlags(mFlags);

            return intent;
        }
    }
}

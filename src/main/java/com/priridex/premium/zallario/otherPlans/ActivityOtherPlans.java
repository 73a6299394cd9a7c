/*
 * Runs the other-plans premium panel. onCreate reads the four launch extras, injects the
 * PanelVMFactory through the Application, gets OtherPlansPanelVM, binds its options and detail
 * rows, and then starts the checkout and analytics. A plan click reaches openPurchase as a
 * one-shot Event from the view model. A success shows a thank-you dialog whose OK ends the panel
 * with RESULT_OK; a failure shows a not-available dialog and leaves the panel open.
 */
package com.priridex.premium.zallario.otherPlans;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.priridex.premium.zallario.PanelVMFactory;
import com.priridex.premium.zallario.PremiumPanelActivity;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;
import com.sellevex.premium.launcher.PremiumPanelBuilder;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.util.Event;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.premium.zallario.R;
import com.zenvafen.premium.zallario.databinding.LibPremiumZallarioOtherPlansPanelBinding;

import java.util.List;

import javax.inject.Inject;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

import timber.log.Timber;

/**
 * Premium panel with every plan: the year with a free trial in the content, and week, month and
 * year in a bottom sheet that "other plans" opens. The purchase flow is PremiumPanelActivity's.
 */
public class ActivityOtherPlans extends PremiumPanelActivity {

    /**
     * Extra keys shared by Builder.prepareIntent and loadArguments; both sides must use the same
     * names.
     */
    private static final String K_ICON = "icon";
    private static final String K_APP_NAME = "app_name";
    private static final String K_APP_PREFIX = "app_prefix";
    private static final String K_REASON = "reason";

    private int mAppIcon;
    private int mAppName;
    private String mAppPrefix;
    private PremiumPanelReason mPremiumPanelReason;
    /**
     * Set only in processPurchase and read by exitPanel to choose the activity result.
     */
    private boolean mPurchased = false;

    private OtherPlansPanelVM otherPlansPanelVM;

    /**
     * Package-private so ActivityOtherPlans_MembersInjector, in the same package, can assign it.
     */
    @Inject
    PanelVMFactory premiumPriridexPanelFactory;

    private void loadArguments() {
        Intent intent = getIntent();
        // All four extras must be present, so a panel started without this class's Builder fails
        // at once with IllegalArgumentException.
        if (intent == null || !intent.hasExtra(K_ICON) || !intent.hasExtra(K_APP_NAME)
                || !intent.hasExtra(K_APP_PREFIX) || !intent.hasExtra(K_REASON)) {
            throw new IllegalArgumentException("Launch the panel through OtherPlansPanelLauncher");
        }
        // The fallback values are never used, since each extra's presence was checked above.
        mAppIcon = intent.getIntExtra(K_ICON, 0);
        mAppName = intent.getIntExtra(K_APP_NAME, 0);
        mAppPrefix = intent.getStringExtra(K_APP_PREFIX);
        // The reason travels as its int value and is turned back into the enum here.
        mPremiumPanelReason = PremiumPanelReason.getReason(intent.getIntExtra(K_REASON, PremiumPanelReason.OTHER.getValue()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadArguments();

        Application application = getApplication();
        // Injection must come before ViewModelProviders.of, which needs
        // premiumPriridexPanelFactory.
        if (!(application instanceof PremiumZallarioDI.Provider)) {
            throw new IllegalStateException("The application must implement PremiumZallarioDI.Provider");
        }
        ((PremiumZallarioDI.Provider) application).getPremiumZallarioDI()
                .getPremiumZallarioComponent().inject(this);

        // Scoped to this activity, so after recreation the same view model comes back with its
        // options and details.
        otherPlansPanelVM = ViewModelProviders.of(this, premiumPriridexPanelFactory).get(OtherPlansPanelVM.class);

        LibPremiumZallarioOtherPlansPanelBinding binding = DataBindingUtil.setContentView(this,
                R.layout.lib_premium_zallario_other_plans_panel);
        binding.setOptionYearTrial(otherPlansPanelVM.getYearTrialOption());
        binding.setOptionWeek(otherPlansPanelVM.getWeekOption());
        binding.setOptionMonth(otherPlansPanelVM.getMonthOption());
        binding.setOptionYear(otherPlansPanelVM.getYearOption());
        // Indexes 0 to 4 match the view model's five detail rows.
        binding.setDetail1(otherPlansPanelVM.getDetail(0));
        binding.setDetail2(otherPlansPanelVM.getDetail(1));
        binding.setDetail3(otherPlansPanelVM.getDetail(2));
        binding.setDetail4(otherPlansPanelVM.getDetail(3));
        binding.setDetail5(otherPlansPanelVM.getDetail(4));

        // Closing goes through back handling, which finishes without setting a result, so the
        // caller sees RESULT_CANCELED.
        binding.layoutConversationPanelContent.appCompatImageViewClose.setOnClickListener(v -> onBackPressed());
        binding.layoutConversationPanelContent.textViewTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutConversationPanelContent.textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        BottomSheetBehavior<?> bottomSheet = BottomSheetBehavior.from(binding.layoutBottomSheet.getRoot());
        binding.layoutConversationPanelContent.textViewOtherPlans.setOnClickListener(
                v -> bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED));

        // Observed with this activity as owner, so clicks are delivered only while it is started,
        // and the observer is removed on destroy.
        otherPlansPanelVM.getOptionClicked().observe(this, this::onOptionClick);

        // Runs after the view model exists, because getCheckoutBilling and getProductsId read from
        // it.
        initializeActivityCheckout();

        // Runs on every onCreate, recreation included, so the show event is sent again each time.
        otherPlansPanelVM.onCreate(mPremiumPanelReason, mAppPrefix);
    }

    private void onOptionClick(Event<String> event) {
        // LiveData hands its last value to a new observer after recreation, so consume() decides
        // whether this delivery may open a purchase; a null event is ignored.
        if (event != null && event.consume()) {
            openPurchase(event.getElement());
        }
    }

    @Override
    public Billing getCheckoutBilling() {
        return otherPlansPanelVM.getCheckoutBilling();
    }

    @Override
    public List<String> getProductsId() {
        return otherPlansPanelVM.getProductsId();
    }

    @Override
    public void processPurchase(Purchase purchase) {
        // The view model is told first; then the flag is set so that exitPanel reports RESULT_OK.
        otherPlansPanelVM.processPurchase(purchase);
        mPurchased = true;
        showPurchaseThank();
    }

    @Override
    public void processPurchaseError(int response, Exception e) {
        Timber.e(e, "Error al realizar la compra (codigo: " + response + ") [ActivityOtherPlans]");
        // A user cancel is only logged; every other code also shows the not-available dialog.
        if (response != ResponseCodes.USER_CANCELED) {
            showPurchaseUnavailable();
        }
    }

    @Override
    public boolean updateProductsInfo(Inventory.Product product) {
        return otherPlansPanelVM.updateProducts(product);
    }

    /**
     * Not cancelable, and no button listener is set, so pressing OK does not end the panel.
     */
    private void showPurchaseUnavailable() {
        new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(mAppIcon)
                .title(mAppName)
                .message(R.string.lib_premium_zallario_purchase_not_available)
                .cancelable(false)
                .positive(R.string.lib_premium_zallario_ok)
                .build(this)
                .show(getSupportFragmentManager());
    }

    private void showPurchaseThank() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(mAppIcon)
                .title(mAppName)
                .message(R.string.lib_premium_zallario_purchase_thank)
                .cancelable(false)
                .positive(R.string.lib_premium_zallario_ok)
                .build(this);
        // Only the positive button ends the panel; the dialog is not cancelable, so that button is
        // the way out.
        dialog.setButtonListener(button -> {
            if (CustomDialog.CustomDialogButton.POSITIVE.equals(button)) {
                exitPanel();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void exitPanel() {
        // mPurchased is true on the only path here, the thank-you dialog after processPurchase.
        setResult(mPurchased ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    public static class Builder extends PremiumPanelBuilder {

        private int mFlags;
        private int mAppIcon;
        private int mAppName;
        private String mAppPrefix;
        /**
         * Must be set before prepareIntent, which calls getValue on it.
         */
        private PremiumPanelReason mPremiumPanelReason;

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

        public Builder flags(int flags) {
            mFlags = flags;
            return this;
        }

        @Override
        protected Intent prepareIntent(Context context) {
            Intent intent = new Intent(context, ActivityOtherPlans.class);
            // Every extra is written even when unset (0 or null), so hasExtra in loadArguments
            // still passes.
            intent.putExtra(K_REASON, mPremiumPanelReason.getValue());
            intent.putExtra(K_ICON, mAppIcon);
            intent.putExtra(K_APP_NAME, mAppName);
            intent.putExtra(K_APP_PREFIX, mAppPrefix);
            intent.addFlags(mFlags);
            return intent;
        }
    }
}

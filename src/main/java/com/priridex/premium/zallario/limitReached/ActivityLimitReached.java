/*
 * Shows a full-screen offer when a usage limit is reached, with a live countdown and a single
 * subscription option. A caller fills the nested Builder, whose intent extras loadArguments reads
 * back and checks in onCreate. onCreate then injects the factory, gets LimitReachedVM, binds its
 * option and details, and starts the countdown. Option clicks reach the activity through the view
 * model's LiveData and open a purchase. The billing hooks delegate to the view model, and a
 * completed purchase sets mPurchased so that exitPanel returns RESULT_OK.
 */
package com.priridex.premium.zallario.limitReached;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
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
import com.zenvafen.premium.zallario.databinding.LibPremiumZallarioLimitReachedPanelBinding;

import java.util.List;

import javax.inject.Inject;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class ActivityLimitReached extends PremiumPanelActivity {

    /**
     * Collects the launch values. prepareIntent writes every one of them as an extra, so fields
     * never set still arrive, as 0 for the ints and the count or null for the strings.
     */
    public static class Builder extends PremiumPanelBuilder {

        private int mAppIcon;
        private int mAppName;
        private String mAppPrefix;
        private int mFlags;
        private PremiumPanelReason mPremiumPanelReason;
        private String mPrimaryDescription;
        private long mCountDown;

        public Builder(AppCompatActivity from) {
            super(from);
        }

        public Builder(@NonNull Fragment from) {
            super(from);
        }

        public Builder(@NonNull Context from) {
            super(from);
        }


        public Builder appPrefix(String appPrefix) {
            mAppPrefix = appPrefix;
            return this;
        }

        public Builder appIcon(@DrawableRes int appIcon) {
            mAppIcon = appIcon;
            return this;
        }

        public Builder appName(@StringRes int appName) {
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

        /**
         * Milliseconds the countdown starts from; the timer ticks once per second down from this
         * value.
         */
        public Builder countDown(long countDown) {
            mCountDown = countDown;
            return this;
        }

        public Builder flags(int flags) {
            mFlags = flags;
            return this;
        }

        @Override
        protected Intent prepareIntent(@NonNull Context from) {
            Intent i = new Intent(from, ActivityLimitReached.class);

            // The reason travels as its int value and loadArguments maps it back with getReason.
            // It must be set before launching, since getValue is called on it here.
            i.putExtra(K_REASON, mPremiumPanelReason.getValue());
            i.putExtra(K_ICON, mAppIcon);
            i.putExtra(K_APP_NAME, mAppName);
            i.putExtra(K_APP_PREFIX, mAppPrefix);
            i.putExtra(K_PRIMARY_DESCRIPTION, mPrimaryDescription);
            i.putExtra(K_COUNT_DOWN, mCountDown);

            // Adds to any flags the intent already has instead of replacing them.
            i.addFlags(mFlags);
            return i;
        }
    }






    /**
     * Extra keys shared by Builder.prepareIntent and loadArguments; both sides must use the same
     * constant for a value to round-trip.
     */
    private static final String K_ICON = "icon";
    private static final String K_APP_NAME = "app_name";
    private static final String K_APP_PREFIX = "app_prefix";
    private static final String K_REASON = "reason";
    private static final String K_PRIMARY_DESCRIPTION = "primary_description";
    private static final String K_COUNT_DOWN = "count_down";



    @DrawableRes
    private int mAppIcon;

    @StringRes
    private int mAppName;

    private String mAppPrefix;

    private PremiumPanelReason mPremiumPanelReason;

    private long mCountDown;

    /**
     * Set only in processPurchase; exitPanel reads it to pick the activity result.
     */
    private boolean mPurchased = false;





    private CountDownTimer countDownTimer;



    private LimitReachedVM limitReachedVM;

    private LibPremiumZallarioLimitReachedPanelBinding binding;


    /**
     * Filled by the component's inject call in onCreate, which has to run before the view model is
     * requested.
     */
    @Inject
    PanelVMFactory premiumPriridexPanelFactory;



    /**
     * Requires every key to be present and throws IllegalArgumentException otherwise. Because of
     * the hasExtra checks, the fallback defaults passed to the getters are never used. The primary
     * description is only checked for presence and is not stored.
     */
    private void loadArguments() {
        Intent i = getIntent();
        if (i == null) throw new IllegalArgumentException("Debe instanciar la actividad con alguno de sus métodos 'launchXXX'");

        if (i.hasExtra(K_ICON)) mAppIcon = i.getIntExtra(K_ICON, 0);
        else throw new IllegalArgumentException("Debe indicar el icono de la aplicación");

        if (i.hasExtra(K_APP_NAME)) mAppName = i.getIntExtra(K_APP_NAME, 0);
        else throw new IllegalArgumentException("Debe indicar el nombre de la aplicación");

        if (i.hasExtra(K_APP_PREFIX)) mAppPrefix = i.getStringExtra(K_APP_PREFIX);
        else throw new IllegalArgumentException("Debe indicar el prefijo de aplicación para notificar los eventos");

        if (i.hasExtra(K_REASON)) mPremiumPanelReason = PremiumPanelReason.getReason(i.getIntExtra(K_REASON, PremiumPanelReason.OTHER.getValue()));
        else throw new IllegalArgumentException("Debe indicar la razón por la que se abrió este panel");

        if (i.hasExtra(K_PRIMARY_DESCRIPTION) == false) {
            throw new IllegalArgumentException("Debe indicar la descripción principal");
        }

        if (i.hasExtra(K_COUNT_DOWN) == false) {
            throw new IllegalArgumentException("Debe indicar la cantidad de tiempo restante");
        }
        else {
            mCountDown = i.getLongExtra(K_COUNT_DOWN, 0);
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadArguments();

        Application app = getApplication();
        if (app instanceof PremiumZallarioDI.Provider == false) throw new IllegalStateException("La aplicación debe implementar la interfaz PremiumPriridexDI.Provider");

        PremiumZallarioDI.Provider provider = (PremiumZallarioDI.Provider)app;
        provider.getPremiumZallarioDI().getPremiumZallarioComponent().inject(this);

        // The provider calls the factory only if this activity has no LimitReachedVM yet, so after
        // recreation the existing view model, with its bound option and price, is reused.
        limitReachedVM = ViewModelProviders.of(this, premiumPriridexPanelFactory).get(LimitReachedVM.class);


        // The binding must exist before initCountDown, because every tick writes into it.
        binding = DataBindingUtil.setContentView(this, R.layout.lib_premium_zallario_limit_reached_panel);

        binding.setOption(limitReachedVM.getYearTrialOption());
        binding.setDetail1(limitReachedVM.getDetail1());
        binding.setDetail2(limitReachedVM.getDetail2());
        binding.setDetail3(limitReachedVM.getDetail3());
        binding.setDetail4(limitReachedVM.getDetail4());
        binding.setDetail5(limitReachedVM.getDetail5());

        binding.appCompatImageViewClose.setOnClickListener(v -> onBackPressed());

        binding.textViewTermsOfUse.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());



        // Option clicks arrive as events from the view model rather than through click listeners
        // set on the views here.
        limitReachedVM.getOptionClicked().observe(this, this::onOptionClick);


        initializeActivityCheckout();

        initCountDown(mCountDown);

        // Creates the analytics sender that the view model's optionClick and processPurchase
        // depend on, and records the panel being shown with the reason and prefix read from the
        // intent.
        limitReachedVM.onCreate(mPremiumPanelReason, mAppPrefix);
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }





    /**
     * Opens the purchase only when consume() returns true. LiveData hands its latest value to
     * every new observer, so this check decides whether a replayed click starts another purchase.
     */
    private void onOptionClick(Event<String> event) {
        if (event != null && event.consume()) {
            openPurchase(event.getElement());
        }
    }



    /**
     * These billing overrides hand the billing instance, product ids, purchases and product
     * updates straight to the view model.
     */
    @Override
    public Billing getCheckoutBilling() {
        return limitReachedVM.getCheckoutBilling();
    }

    @Override
    public List<String> getProductsId() {
        return limitReachedVM.getProductsId();
    }

    @Override
    public void processPurchase(Purchase purchase) {
        limitReachedVM.processPurchase(purchase);

        // Recorded before the dialog appears, so that its OK button finishes with RESULT_OK.
        mPurchased = true;

        showPurchaseThank();
    }



    @Override
    public void processPurchaseError(int response, Exception e) {
        // Every failure is logged, and every code but a user's cancel shows the unavailable dialog.
        Timber.e(e, "Error al realizar la compra (codigo: " + response + ") [ActivityLimitReached]");
        if(response == ResponseCodes.USER_CANCELED){
            return;
        }
        showPurchaseUnavailable();
    }

    @Override
    public boolean updateProductsInfo(Inventory.Product product) {
        // Returns whether the limited-offer SKU was found in the product; the view model enables
        // or disables the option to match.
        return limitReachedVM.updateProducts(product);
    }

    private void showPurchaseUnavailable() {
        // No button listener is set here, so tapping OK only dismisses the dialog and does not
        // call exitPanel.
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(mAppIcon)
                .title(mAppName)
                .message(R.string.lib_premium_zallario_purchase_not_available)
                .cancelable(false)
                .positive(R.string.lib_premium_zallario_ok)
                .build(this);

        dialog.show(getSupportFragmentManager());
    }

    public void showPurchaseThank() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(mAppIcon)
                .title(mAppName)
                .message(R.string.lib_premium_zallario_purchase_thank)
                .cancelable(false)
                .positive(R.string.lib_premium_zallario_ok)
                .build(this);
        // The dialog is not cancelable, so the positive button is the only way out, and it goes
        // through exitPanel.
        dialog.setButtonListener(customDialogButton -> {
            if (CustomDialog.CustomDialogButton.POSITIVE.equals(customDialogButton)) {
                exitPanel();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void initCountDown(long countDown) {
        // Ticks every 1000 ms from countDown down to zero. onFinish does nothing, so the labels
        // keep the values from the last tick.
        countDownTimer = new CountDownTimer(countDown, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Splits the remaining time into clock units. For example, 3,725,000 ms gives 3725
                // s, so 5 seconds, 62 minutes mod 60 = 2 minutes, and 1 hour. Hours wrap modulo
                // 24, so 25 hours show as 1.
                int seconds = (int) (millisUntilFinished / 1000) % 60 ;
                int minutes = (int) (millisUntilFinished / (1000*60)) % 60;
                int hours   = (int) (millisUntilFinished / (1000*60*60)) % 24;

                binding.limitReachedCountDownHours.setText(getResources().getString(R.string.limit_count_down_unit, hours));
                binding.limitReachedCountDownMinutes.setText(getResources().getString(R.string.limit_count_down_unit, minutes));
                binding.limitReachedCountDownSeconds.setText(getResources().getString(R.string.limit_count_down_unit, seconds));

            }

            @Override
            public void onFinish() {

            }
        };

        countDownTimer.start();
    }

    /**
     * Returns RESULT_OK only after this instance processed a purchase and RESULT_CANCELED
     * otherwise, then closes the activity.
     */
    private void exitPanel() {
        if (mPurchased) {
            setResult(RESULT_OK);
        }
        else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

}

/*
 * Splash screen that holds back the home screen until three start-up steps have finished: checking
 * purchases, downloading remote config, and accepting the policy screen. After injection, the
 * permission dispatcher calls init whether permissions are granted or denied, and init starts all
 * three steps. Each step calls finishInitialize with its key on success and on failure. When every
 * key in initializerMap is true, premium users go straight to HomeActivity. Other users go there
 * only once the main interstitial has loaded or failed.
 */
package com.zallario.resize.photo.resizer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.PremiumHelperUtilsKt;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.zallario.resize.photo.resizer.config.AppConfigServiceRxWrapper;
import com.zallario.resize.photo.resizer.home.HomeActivity;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.InterstitialAdWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

import timber.log.Timber;

public class LoadingActivity extends AppCompatActivity{


    /**
     * Both wrappers are the shared instances owned by App, so an ad loaded here is the same one
     * later screens read.
     */
    private InterstitialAdWrapper interstitialAdWrapper;
    private InterstitialAdWrapper exitInterstitialAdWrapper;


    private ActivityCheckout mCheckout;
    /**
     * Holds the billing subscription so that onDestroy can dispose of it.
     */
    private CompositeDisposable mDisposables;

    @Inject
    BillingApiClient mBillingApiClient;
    @Inject Billing mBilling;

    @Inject
    SubscriptionReminderRepository mSubscriptionReminderRepository;

    @Inject
    AppConfigServiceRxWrapper appConfigServiceRxWrapper;

    @Inject
    PremiumHelper premiumHelper;


    /**
     * These are the keys of initializerMap, and each step sets only its own key. If a step
     * finishes twice, it just sets true again.
     */
    private final String BILLING_INIT = "BILLING_INIT";
    private final String APP_CONFIG_INIT = "APP_CONFIG_INIT";
    private final String POLICY_INIT = "POLICY_INIT";

    /**
     * Filled with three false values in onCreate; isInitialized requires all three to be true.
     */
    private HashMap<String, Boolean> initializerMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        interstitialAdWrapper = App.getInstance().getInterstitialAdWrapper();
        exitInterstitialAdWrapper = App.getInstance().getExitInterstitialAdWrapper();
        // Injection has to come first, because Checkout.forActivity on the next line reads the
        // injected mBilling.
        App.getInstance().getApplicationComponent().inject(this);
        mCheckout = Checkout.forActivity(this, mBilling);
        mDisposables = new CompositeDisposable();
        initializerMap.put(BILLING_INIT, false);
        initializerMap.put(APP_CONFIG_INIT, false);
        initializerMap.put(POLICY_INIT, false);


        // Granting and denying both lead to init, so start-up continues even without the
        // permissions.
        LoadingActivityPermissionsDispatcher.initWithPermissionCheck(this);



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1000 is the request code used by initPolicy, and the policy counts as accepted only with
        // RESULT_OK. Every other result, including a cancelled policy screen, goes to the checkout
        // and leaves POLICY_INIT false.
        if(requestCode == 1000 && resultCode == RESULT_OK){
            finishInitialize(POLICY_INIT);
        }else{
            mCheckout.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LoadingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops the purchase chain from delivering to its observer once the
        // activity is destroyed.
        mDisposables.dispose();
        mCheckout.stop();
        super.onDestroy();
    }

    /**
     * Starts all three steps. Each reports back through finishInitialize, so the order in which
     * they finish does not matter.
     */
    public void init() {
        initBilling();
        initAppConfig();
        initPolicy();
    }

    public void onPermissionDenied() {
        init();
    }


    private void initBilling(){
        // The chain runs on an io thread and delivers on the main thread, where initializerMap is
        // changed. An error is logged and still marks billing as done, so a failed check does not
        // hold up start-up.
        mDisposables.add(PremiumHelperUtilsKt.getNonExpiredPurchases(premiumHelper, mCheckout)
                .compose(PremiumHelperUtilsKt.subscriptionDetailsTransformer(mBillingApiClient))
                .compose(PremiumHelperUtilsKt.writeDownSubscriptionsToExpiredReminder(mSubscriptionReminderRepository, true))
                .compose(PremiumHelperUtilsKt.scheduleExpirationReminders(premiumHelper, mSubscriptionReminderRepository))
                .compose(PremiumHelperUtilsKt.checkIfUserIsPremium(premiumHelper))
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        finishInitialize(BILLING_INIT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error al comprobar las suscripciones del usuario");
                        finishInitialize(BILLING_INIT);
                    }
                })
        );
    }

    private void initAppConfig(){
        // With no network, the config step is marked done at once and no download is tried.
        if(!Helper.isNetWorkAvailable(this)){
            finishInitialize(APP_CONFIG_INIT);
        }else{
            appConfigServiceRxWrapper.downloadConfigIfNeeded(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    finishInitialize(APP_CONFIG_INIT);
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e, "Error al descargar la configuracion");
                    finishInitialize(APP_CONFIG_INIT);
                }
            });

        }
    }

    public void initPolicy(){
        // The "policy" flag in the "apprater" preferences records acceptance. When it is absent it
        // reads false, and PolicyActivity is opened with request code 1000.
        SharedPreferences sp = getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if(!sp.getBoolean("policy", false)){
            startActivityForResult(new Intent(this, PolicyActivity.class), 1000);
        }else{
            finishInitialize(POLICY_INIT);
        }
    }


    private void setPersonalizedConsentStatus() {
        ConsentInformation.getInstance(this)
                .setConsentStatus(ConsentStatus.PERSONALIZED);
    }


    private void startHomeActivity(){
        setPersonalizedConsentStatus();

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // A send intent whose MIME type starts with application/ or image/ passes its EXTRA_STREAM
        // uri on. For example, ACTION_SEND with type "image/png" opens HomeActivity with that uri,
        // while any other launch opens it with no uri.
        if (type != null  && (type.startsWith("application/") || type.startsWith("image/"))
                && Intent.ACTION_SEND.equals(action)) {
            Uri openUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            HomeActivity.start(this, openUri);
        }else {
            HomeActivity.start(this);
        }
    }

    private void finishInitialize(String initializer){
        // Marks this step as done. Only the call that completes the third step gets past
        // isInitialized; earlier calls still see a false value and do nothing more.
        initializerMap.put(initializer, true);
        if(isInitialized()){
            // Non-premium users reach startHomeActivity only through loadInterstitialForFuture.
            if(premiumHelper.isUserPremium()) {
                startHomeActivity();
            }else{
                loadInterstitialExitForFuture();
                loadInterstitialForFuture();
            }
        }
    }

    private boolean isInitialized(){
        // Returns false at the first step that is still false, and true only when all three are
        // true.
        for(Map.Entry<String, Boolean> entry : initializerMap.entrySet()){
            if(!entry.getValue()){
                return false;
            }
        }

        return true;
    }

    private void loadInterstitialExitForFuture() {
        if (!exitInterstitialAdWrapper.isLoaded()) {
            // On both success and failure, the callback requests another load and swaps in an
            // empty AdListener.
            exitInterstitialAdWrapper.load(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    exitInterstitialAdWrapper.load();
                    exitInterstitialAdWrapper.setAdListener(new AdListener());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    exitInterstitialAdWrapper.load();
                    exitInterstitialAdWrapper.setAdListener(new AdListener());
                }
            });
        }
    }

    private void loadInterstitialForFuture() {
        if (!interstitialAdWrapper.isLoaded()) {
            // Both outcomes of this load start HomeActivity, so a failed ad does not hold up the
            // splash screen. If an ad is already loaded, HomeActivity starts at once.
            interstitialAdWrapper.load(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    interstitialAdWrapper.load();
                    interstitialAdWrapper.setAdListener(new AdListener());
                    startHomeActivity();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitialAdWrapper.load();
                    interstitialAdWrapper.setAdListener(new AdListener());
                    startHomeActivity();
                }
            });
        } else {
            startHomeActivity();
        }
    }

}

/*
 * Builds the process-wide objects once in onCreate: two interstitial ad wrappers that begin
 * loading at once, the Billing instance, the Dagger component built from it, and a run of library
 * initialisers. Activities reach these objects through the static getInstance and the getters. For
 * example, LoadingActivity reads both ad wrappers and injects itself through the component.
 * singleton is assigned only after the ad wrappers exist, and getInstance returns null until
 * onCreate has run.
 */
package com.zallario.resize.photo.resizer;

import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.MobileAds;
import com.zallario.resize.photo.resizer.data.ConvertedFileDatabaseManager;
import com.zallario.resize.photo.resizer.di.ApplicationComponent;
import com.zallario.resize.photo.resizer.di.ApplicationModule;
import com.zallario.resize.photo.resizer.di.DaggerApplicationComponent;
import com.zallario.resize.photo.resizer.randombutton.RandomMoreAppManager;
import com.zallario.resize.photo.resizer.randombutton.RandomMoreAppManagerImpl;
import com.zallario.resize.photo.resizer.util.AdMobUtil;
import com.zallario.resize.photo.resizer.util.Foreground;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;
import com.zenvafen.analytics.AnalyticsHelper;
import com.zenvafen.helper.AppRating;
import com.zenvafen.helper.InterstitialAdWrapper;

import javax.annotation.Nonnull;

import net.danlew.android.joda.JodaTimeAndroid;

import org.solovyev.android.checkout.Billing;

/**
 * Application entry point. MultiDexApplication makes classes beyond the first dex file loadable.
 * It also gives library screens access to the premium DI graph through PremiumZallarioDI.Provider.
 */
public class App extends MultiDexApplication implements PremiumZallarioDI.Provider {

    /**
     * Created as the last step of onCreate, so getRandomMoreAppManager returns null if it is
     * called before then.
     */
    private RandomMoreAppManager randomMoreAppManager;

    /**
     * Both limits are passed only to AppRating.init, which decides how they are applied.
     */
    private static final int DAYS_UNTIL_PROMPT = 2;
    private static final int LAUNCHES_UNTIL_PROMPT = 2;

    /**
     * Set in onCreate and never cleared, so it holds the one Application object for the life of
     * the process.
     */
    private static App singleton;

    public Billing getBilling() {
        return mBilling;
    }

    private Billing mBilling;

    public static App getInstance() {
        return singleton;
    }

    private InterstitialAdWrapper interstitialAdWrapper;
    private InterstitialAdWrapper exitInterstitialAdWrapper;

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Each wrapper gets its own ad unit id from a string resource, so the main interstitial
        // and the exit-panel ad load and show independently of each other.
        interstitialAdWrapper = InterstitialAdWrapper.create(this, getString(R.string.interstitial_id));
        exitInterstitialAdWrapper = InterstitialAdWrapper.create(this, getString(R.string.exit_panel_ad_id));
        interstitialAdWrapper.load();
        exitInterstitialAdWrapper.load();

        singleton = this;

        // The anonymous configuration reads its public key from a string resource. The resulting
        // Billing is kept in mBilling and handed to ApplicationModule below.
        mBilling = new Billing(this, new Billing.DefaultConfiguration() {
            @Nonnull
            @Override
            public String getPublicKey() {
                return getString(R.string.app_base_64_key);
            }
        });

        // LoadingActivity injection and getPremiumZallarioDI both go through this component.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this, mBilling))
                .build();

        // These initialisers run after the component is built, and none of them depends on the
        // wrappers or the Billing set up above.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        JodaTimeAndroid.init(this);
        Foreground.init(this);
        AdMobUtil.init(this);
        AnalyticsHelper.init(this);
        AppRating.init(getApplicationContext(), LAUNCHES_UNTIL_PROMPT, DAYS_UNTIL_PROMPT);
        Fresco.initialize(this);
        ConvertedFileDatabaseManager.init(this);

        // Runs last, after every library above has been initialised.
        initRandomMoreAppManager();
    }

    private void initRandomMoreAppManager() {
        randomMoreAppManager = new RandomMoreAppManagerImpl(this);
    }

    public RandomMoreAppManager getRandomMoreAppManager() {
        return randomMoreAppManager;
    }

    public InterstitialAdWrapper getInterstitialAdWrapper() {
        return interstitialAdWrapper;
    }

    public InterstitialAdWrapper getExitInterstitialAdWrapper() {
        return exitInterstitialAdWrapper;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    @Override
    public PremiumZallarioDI getPremiumZallarioDI() {
        // Delegates to the component, so this must not be called before onCreate has built it, or
        // applicationComponent is still null.
        return applicationComponent.getPremiumZallarioDI();
    }
}

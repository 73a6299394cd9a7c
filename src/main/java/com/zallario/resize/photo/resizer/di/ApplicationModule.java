/*
 * Supplies app-wide Dagger bindings from the App object and from a Billing that must be built
 * before this module: credentials and the billing API client, the application Context,
 * preferences-backed configuration, and the view-model and premium factories. Every binding is
 * @Singleton, so each one is created once per component and then shared. PrefUtil is bound twice,
 * as itself and as AppConfigManager, and the config wrapper takes both the service and that
 * manager. PremiumHelper, SubscriptionReminderRepository and the premium panel inputs are not
 * bound here, so they must come from the component's other modules.
 */
package com.zallario.resize.photo.resizer.di;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.zallario.resize.photo.resizer.App;
import com.zallario.resize.photo.resizer.config.AppConfigServiceRxWrapper;
import com.zallario.resize.photo.resizer.util.PrefUtil;
import com.zallario.resize.photo.resizer.viewmodels.HomeActivityVMFactory;
import com.priridex.premium.zallario.PanelVMFactory;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import org.solovyev.android.checkout.Billing;

/**
 * Application-wide bindings. The Billing is the one App builds before the component.
 */
@Module
public class ApplicationModule {

    private final App app;
    private final Billing billing;

    public ApplicationModule(App app, Billing billing) {
        this.app = app;
        this.billing = billing;
    }

    @Singleton
    @Provides
    GoogleCredentials provideGoogleCredentials() {
        return new GoogleCredentials(app);
    }

    @Singleton
    @Provides
    BillingApiClient provideBillingApiClient(GoogleCredentials googleCredentials) {
        return new BillingApiClient(googleCredentials);
    }

    @Singleton
    @Provides
    Context provideContext() {
        // Returns the application context, which lives as long as the process, so singletons that
        // hold it keep no shorter-lived context alive.
        return app.getApplicationContext();
    }

    @Singleton
    @Provides
    Billing provideBilling() {
        return billing;
    }

    @Singleton
    @Provides
    AppConfigService provideAppConfigService() {
        return new AppConfigService(app);
    }

    @Singleton
    @Provides
    PrefUtil providesPrefUtil() {
        return new PrefUtil(app);
    }

    @Singleton
    @Provides
    AppConfigManager providesAppConfigManager(PrefUtil prefUtil) {
        // Returns the PrefUtil instance the graph already built, so code that uses
        // AppConfigManager and code that uses PrefUtil share one object.
        return prefUtil;
    }

    @Singleton
    @Provides
    AppConfigServiceRxWrapper providesAppConfigServiceRxWrapper(AppConfigService appConfigService, AppConfigManager appConfigManager) {
        return new AppConfigServiceRxWrapper(appConfigService, appConfigManager);
    }

    @Singleton
    @Provides
    HomeActivityVMFactory provideMainActivityVMFactory(PremiumHelper premiumHelper, SubscriptionReminderRepository subscriptionReminderRepository) {
        return new HomeActivityVMFactory(premiumHelper, subscriptionReminderRepository);
    }

    @Singleton
    @Provides
    PremiumZallarioDI providePremiumZallarioDI(PanelVMFactory panelVMFactory,
                                               DetailedConstants detailedConstants,
                                               @Named("LIMITED_OFFER_DETAILS") PremiumDetails limitedOfferDetails,
                                               @Named("OTHER_PLANS_DETAILS") PremiumDetails otherPlansDetails,
                                               @Named("LIMIT_REACHED_DETAILS") PremiumDetails limitReachedDetails) {
        // The three PremiumDetails have the same type and differ only by their @Named qualifier,
        // so swapping these arguments would still compile but would give the panels the wrong
        // details.
        return new PremiumZallarioDI(panelVMFactory, detailedConstants, limitedOfferDetails, otherPlansDetails, limitReachedDetails);
    }
}

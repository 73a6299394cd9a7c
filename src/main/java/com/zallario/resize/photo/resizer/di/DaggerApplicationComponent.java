/*
 * Wires the app's object graph. The Builder collects three modules, initialize turns each module
 * method into a memoizing provider, and the inject methods put the shared instances into
 * activities and fragments. Every provider is wrapped by DoubleCheck, so each binding is built at
 * most once per component, lazily on its first get(), and later gets return that same object.
 * Factories hold the providers of their inputs, so asking for a high-level object such as
 * PremiumZallarioDI builds its whole dependency tree. A component only comes from
 * builder().applicationModule(...).build(), and the inject calls then just read the providers.
 */
package com.zallario.resize.photo.resizer.di;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.zallario.resize.photo.resizer.LoadingActivity;
import com.zallario.resize.photo.resizer.LoadingActivity_MembersInjector;
import com.zallario.resize.photo.resizer.config.AppConfigServiceRxWrapper;
import com.zallario.resize.photo.resizer.home.HomeActivity;
import com.zallario.resize.photo.resizer.home.HomeActivity_MembersInjector;
import com.zallario.resize.photo.resizer.home.HomeFragment;
import com.zallario.resize.photo.resizer.home.HomeFragment_MembersInjector;
import com.zallario.resize.photo.resizer.settings.SettingsActivity;
import com.zallario.resize.photo.resizer.settings.SettingsActivity_MembersInjector;
import com.zallario.resize.photo.resizer.settings.SettingsFragment;
import com.zallario.resize.photo.resizer.settings.SettingsFragment_MembersInjector;
import com.zallario.resize.photo.resizer.util.PrefUtil;
import com.zallario.resize.photo.resizer.viewmodels.HomeActivityVMFactory;
import com.priridex.premium.zallario.PanelVMFactory;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

/**
 * Holds one provider field per binding; every field is written once in initialize and afterwards
 * only read.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AppConfigService> provideAppConfigServiceProvider;

  private Provider<BillingApiClient> provideBillingApiClientProvider;

  private Provider<Billing> provideBillingProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Reached only through PremiumZallarioDI's provider; none of the screen inject methods here
   * reads it.
   */
  private Provider<PanelVMFactory> provideConversationPanelVMFactoryProvider;

  /**
   * Supplies the OtherPlansPanelLauncher that HomeActivity, HomeFragment and SettingsFragment all
   * receive, one shared instance.
   */
  private Provider<OtherPlansPanelLauncher> provideConverstionPanelLauncherBuilderProvider;

  private Provider<GoogleCredentials> provideGoogleCredentialsProvider;

  /**
   * The three PremiumDetails providers share a type, so only the field chosen in initialize
   * decides which details a consumer gets.
   */
  private Provider<PremiumDetails> provideLimitReachedDetailsProvider;

  private Provider<PremiumDetails> provideLimitedOfferDetailsProvider;

  private Provider<LimitedOfferPanelLauncher> provideLimitedOfferLauncherBuilderProvider;

  /**
   * Built from PremiumHelper and the subscription reminder repository; only HomeActivity receives
   * it.
   */
  private Provider<HomeActivityVMFactory> provideMainActivityVMFactoryProvider;

  private Provider<PremiumDetails> provideOtherPlansDetailsProvider;

  private Provider<PremiumZallarioDI> providePremiumZallarioDIProvider;

  private Provider<AppConfigManager> providesAppConfigManagerProvider;

  private Provider<AppConfigServiceRxWrapper> providesAppConfigServiceRxWrapperProvider;

  private Provider<DetailedConstants> providesDetailedConstantsProvider;

  private Provider<PrefUtil> providesPrefUtilProvider;

  private Provider<PremiumHelper> providesPremiumHelperProvider;

  private Provider<SubscriptionReminderRepository> providesSubscriptionsReminderProvider;

  /**
   * Private, so instances come only from Builder.build, which has already filled in any optional
   * modules left unset.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory stores the provider fields of its inputs when it is created, so
   * every input field must be assigned above the line that reads it. A field still null at that
   * point would be stored as null and fail with NullPointerException on the first get().
   */
  private void initialize(final Builder builder) {
    this.provideGoogleCredentialsProvider = DoubleCheck.provider(ApplicationModule_ProvideGoogleCredentialsFactory.create(builder.applicationModule));
    // Example of that order: GoogleCredentials is assigned on the line above, so this factory
    // stores a real provider and both objects end up as single shared instances.
    this.provideBillingApiClientProvider = DoubleCheck.provider(ApplicationModule_ProvideBillingApiClientFactory.create(builder.applicationModule, this.provideGoogleCredentialsProvider));
    // This one Context provider feeds the subscription reminder, the limited-offer launcher,
    // DetailedConstants and the three PremiumDetails bindings, so all of them see the same
    // Context.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.providesSubscriptionsReminderProvider = DoubleCheck.provider(PremiumModule_ProvidesSubscriptionsReminderFactory.create(builder.premiumModule, this.provideContextProvider));
    this.provideBillingProvider = DoubleCheck.provider(ApplicationModule_ProvideBillingFactory.create(builder.applicationModule));
    this.providesPremiumHelperProvider = DoubleCheck.provider(PremiumModule_ProvidesPremiumHelperFactory.create(builder.premiumModule));
    this.provideAppConfigServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideAppConfigServiceFactory.create(builder.applicationModule));
    this.providesPrefUtilProvider = DoubleCheck.provider(ApplicationModule_ProvidesPrefUtilFactory.create(builder.applicationModule));
    // AppConfigManager depends on PrefUtil, which is why PrefUtil is assigned on the line before.
    this.providesAppConfigManagerProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppConfigManagerFactory.create(builder.applicationModule, this.providesPrefUtilProvider));
    // Needs both the config service and the config manager, so it has to come after both.
    this.providesAppConfigServiceRxWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvidesAppConfigServiceRxWrapperFactory.create(builder.applicationModule, this.provideAppConfigServiceProvider, this.providesAppConfigManagerProvider));
    this.provideConverstionPanelLauncherBuilderProvider = DoubleCheck.provider(PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory.create(builder.premiumLaunchersModule));
    this.provideLimitedOfferLauncherBuilderProvider = DoubleCheck.provider(PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory.create(builder.premiumLaunchersModule, this.provideContextProvider));
    this.provideMainActivityVMFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMainActivityVMFactoryFactory.create(builder.applicationModule, this.providesPremiumHelperProvider, this.providesSubscriptionsReminderProvider));
    this.providesDetailedConstantsProvider = DoubleCheck.provider(PremiumModule_ProvidesDetailedConstantsFactory.create(builder.premiumModule, this.provideContextProvider));
    this.provideLimitedOfferDetailsProvider = DoubleCheck.provider(PremiumModule_ProvideLimitedOfferDetailsFactory.create(builder.premiumModule, this.provideContextProvider));
    this.provideOtherPlansDetailsProvider = DoubleCheck.provider(PremiumModule_ProvideOtherPlansDetailsFactory.create(builder.premiumModule, this.provideContextProvider));
    this.provideLimitReachedDetailsProvider = DoubleCheck.provider(PremiumModule_ProvideLimitReachedDetailsFactory.create(builder.premiumModule, this.provideContextProvider));
    // The arguments are positional: helper, billing, detailed constants, then the limited-offer,
    // other-plans and limit-reached details. Three of them have the same Provider<PremiumDetails>
    // type, so a swap would still compile but would hand the panel factory the wrong details.
    this.provideConversationPanelVMFactoryProvider = DoubleCheck.provider(PremiumModule_ProvideConversationPanelVMFactoryFactory.create(builder.premiumModule, this.providesPremiumHelperProvider, this.provideBillingProvider, this.providesDetailedConstantsProvider, this.provideLimitedOfferDetailsProvider, this.provideOtherPlansDetailsProvider, this.provideLimitReachedDetailsProvider));
    // Gets the same memoized detail providers as the panel factory, so the DI object and its
    // view-model factory share identical DetailedConstants and PremiumDetails instances.
    this.providePremiumZallarioDIProvider = DoubleCheck.provider(ApplicationModule_ProvidePremiumZallarioDIFactory.create(builder.applicationModule, this.provideConversationPanelVMFactoryProvider, this.providesDetailedConstantsProvider, this.provideLimitedOfferDetailsProvider, this.provideOtherPlansDetailsProvider, this.provideLimitReachedDetailsProvider));
  }

  /**
   * Each inject overload is picked by the argument's static type and hands off to a private helper
   * that sets that screen's fields.
   */
  @Override
  public void inject(LoadingActivity activity) {
    injectLoadingActivity(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  /**
   * The first call builds the whole chain behind PremiumZallarioDI, including the panel view-model
   * factory and all details. Later calls return that same instance.
   */
  @Override
  public PremiumZallarioDI getPremiumZallarioDI() {
    return this.providePremiumZallarioDIProvider.get();
  }

  /**
   * The get() calls here build any singleton not yet created; for example, if this screen is
   * injected first, the BillingApiClient get also builds GoogleCredentials.
   */
  private LoadingActivity injectLoadingActivity(LoadingActivity activity) {
    LoadingActivity_MembersInjector.injectMBillingApiClient(activity, this.provideBillingApiClientProvider.get());
    LoadingActivity_MembersInjector.injectMSubscriptionReminderRepository(activity, this.providesSubscriptionsReminderProvider.get());
    LoadingActivity_MembersInjector.injectMBilling(activity, this.provideBillingProvider.get());
    LoadingActivity_MembersInjector.injectPremiumHelper(activity, this.providesPremiumHelperProvider.get());
    // Builds AppConfigService, PrefUtil and AppConfigManager as well if none of them exists yet.
    LoadingActivity_MembersInjector.injectAppConfigServiceRxWrapper(activity, this.providesAppConfigServiceRxWrapperProvider.get());
    return activity;
  }

  /**
   * Receives the same PrefUtil, PremiumHelper, launchers and Billing objects as every other
   * screen, because they all come from memoizing providers.
   */
  private HomeActivity injectHomeActivity(HomeActivity activity) {
    HomeActivity_MembersInjector.injectPrefUtil(activity, this.providesPrefUtilProvider.get());
    HomeActivity_MembersInjector.injectPremiumHelper(activity, this.providesPremiumHelperProvider.get());
    HomeActivity_MembersInjector.injectOtherPlansPanelLauncher(activity, this.provideConverstionPanelLauncherBuilderProvider.get());
    HomeActivity_MembersInjector.injectLimitedOfferPanelLauncher(activity, this.provideLimitedOfferLauncherBuilderProvider.get());
    // The first get here creates the VM factory and, if LoadingActivity has not already done so,
    // the subscription reminder repository too.
    HomeActivity_MembersInjector.injectHomeActivityVMFactory(activity, this.provideMainActivityVMFactoryProvider.get());
    HomeActivity_MembersInjector.injectBilling(activity, this.provideBillingProvider.get());
    return activity;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity activity) {
    SettingsActivity_MembersInjector.injectPremiumHelper(activity, this.providesPremiumHelperProvider.get());
    return activity;
  }

  /**
   * A new HomeFragment instance gets the existing shared objects, not fresh ones; its launchers
   * are the very ones HomeActivity holds.
   */
  private HomeFragment injectHomeFragment(HomeFragment fragment) {
    HomeFragment_MembersInjector.injectPrefUtil(fragment, this.providesPrefUtilProvider.get());
    HomeFragment_MembersInjector.injectPremiumHelper(fragment, this.providesPremiumHelperProvider.get());
    HomeFragment_MembersInjector.injectOtherPlansPanelLauncher(fragment, this.provideConverstionPanelLauncherBuilderProvider.get());
    HomeFragment_MembersInjector.injectLimitedOfferPanelLauncher(fragment, this.provideLimitedOfferLauncherBuilderProvider.get());
    return fragment;
  }

  private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
    SettingsFragment_MembersInjector.injectPremiumHelper(fragment, this.providesPremiumHelperProvider.get());
    SettingsFragment_MembersInjector.injectOtherPlansPanelLauncher(fragment, this.provideConverstionPanelLauncherBuilderProvider.get());
    return fragment;
  }

  /**
   * Collects modules before the component exists; a setter may be called again, and the last value
   * wins.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private PremiumLaunchersModule premiumLaunchersModule;

    private PremiumModule premiumModule;

    private Builder() {}

    /**
     * ApplicationModule has no default, so build throws IllegalStateException without it, while
     * the two premium modules fall back to new default instances. Each build call makes a separate
     * component with its own singletons, even when it is given the same modules.
     */
    public ApplicationComponent build() {
      if (this.applicationModule == null)
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set"); 
      if (this.premiumModule == null)
        this.premiumModule = new PremiumModule(); 
      if (this.premiumLaunchersModule == null)
        this.premiumLaunchersModule = new PremiumLaunchersModule(); 
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule module) {
      // A null argument throws NullPointerException here, so in build a null field can only mean
      // the setter was never called.
      this.applicationModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder premiumLaunchersModule(PremiumLaunchersModule module) {
      this.premiumLaunchersModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder premiumModule(PremiumModule module) {
      this.premiumModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}

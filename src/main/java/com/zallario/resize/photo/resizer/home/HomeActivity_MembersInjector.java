/*
 * Sets HomeActivity's six @Inject fields from Dagger providers. injectMembers asks each provider
 * for one instance per call and passes it to a static setter that assigns the field directly; the
 * constructor and create() only store the providers.
 */
package com.zallario.resize.photo.resizer.home;

import com.sellevex.premium.PremiumHelper;
import com.zallario.resize.photo.resizer.util.PrefUtil;
import com.zallario.resize.photo.resizer.viewmodels.HomeActivityVMFactory;
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PrefUtil> prefUtilProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  private final Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider;

  private final Provider<Billing> billingProvider;

  /**
   * The providers are stored without being called, so no dependency is created until injectMembers
   * runs.
   */
  public HomeActivity_MembersInjector(Provider<PrefUtil> prefUtilProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider,
      Provider<Billing> billingProvider) {
    this.prefUtilProvider = prefUtilProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
    this.homeActivityVMFactoryProvider = homeActivityVMFactoryProvider;
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<PrefUtil> prefUtilProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider,
      Provider<HomeActivityVMFactory> homeActivityVMFactoryProvider,
      Provider<Billing> billingProvider) {
    return new HomeActivity_MembersInjector(prefUtilProvider, premiumHelperProvider, otherPlansPanelLauncherProvider, limitedOfferPanelLauncherProvider, homeActivityVMFactoryProvider, billingProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields are set in declaration order, each from its own get() call. If a provider throws, the
    // fields before it are already set and those after it stay unset.
    injectPrefUtil(instance, prefUtilProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
    injectHomeActivityVMFactory(instance, homeActivityVMFactoryProvider.get());
    injectBilling(instance, billingProvider.get());
  }

  /**
   * The static setters write HomeActivity's package-private fields from the same package, so those
   * fields cannot become private without breaking this class. They can also be called directly to
   * set one field without a provider.
   */
  public static void injectPrefUtil(HomeActivity instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }

  public static void injectPremiumHelper(HomeActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectOtherPlansPanelLauncher(HomeActivity instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }

  public static void injectLimitedOfferPanelLauncher(HomeActivity instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }

  public static void injectHomeActivityVMFactory(HomeActivity instance,
      HomeActivityVMFactory homeActivityVMFactory) {
    instance.homeActivityVMFactory = homeActivityVMFactory;
  }

  public static void injectBilling(HomeActivity instance, Billing billing) {
    instance.billing = billing;
  }
}

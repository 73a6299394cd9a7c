/*
 * Dagger members injector for HomeFragment. It holds one Provider for each of four dependencies,
 * and injectMembers pulls a value from each provider and writes it straight into the fragment's
 * field. Each static inject method does a single field assignment, so it can also be called on its
 * own. Because the fields are assigned directly from this package, HomeFragment must keep them
 * non-private.
 */
package com.zallario.resize.photo.resizer.home;

import com.sellevex.premium.PremiumHelper;
import com.zallario.resize.photo.resizer.util.PrefUtil;
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PrefUtil> prefUtilProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  private final Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider;

  public HomeFragment_MembersInjector(Provider<PrefUtil> prefUtilProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider) {
    this.prefUtilProvider = prefUtilProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
    this.limitedOfferPanelLauncherProvider = limitedOfferPanelLauncherProvider;
  }

  /**
   * Static factory that only forwards the four providers to the constructor; no provider is called
   * here, so values are fetched only when injection happens.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<PrefUtil> prefUtilProvider, Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider,
      Provider<LimitedOfferPanelLauncher> limitedOfferPanelLauncherProvider) {
    return new HomeFragment_MembersInjector(prefUtilProvider, premiumHelperProvider,
        otherPlansPanelLauncherProvider, limitedOfferPanelLauncherProvider);
  }

  /**
   * Calls each provider once per injection, in a fixed order; whether a fresh or a shared instance
   * comes back depends on how that binding is scoped.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectPrefUtil(instance, prefUtilProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
    injectLimitedOfferPanelLauncher(instance, limitedOfferPanelLauncherProvider.get());
  }

  public static void injectPrefUtil(HomeFragment instance, PrefUtil prefUtil) {
    instance.prefUtil = prefUtil;
  }

  public static void injectPremiumHelper(HomeFragment instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectOtherPlansPanelLauncher(HomeFragment instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }

  public static void injectLimitedOfferPanelLauncher(HomeFragment instance,
      LimitedOfferPanelLauncher limitedOfferPanelLauncher) {
    instance.limitedOfferPanelLauncher = limitedOfferPanelLauncher;
  }
}

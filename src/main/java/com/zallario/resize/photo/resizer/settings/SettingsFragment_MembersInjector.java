/*
 * Fills SettingsFragment's two @Inject fields for Dagger. The component's inject call reaches
 * injectMembers, which takes one value from each provider, the premium helper first, and assigns
 * them straight to the package-private fields. The static inject methods set a single field from a
 * value already at hand, and create only wraps the two providers.
 */
package com.zallario.resize.photo.resizer.settings;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider;

  public SettingsFragment_MembersInjector(Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
    this.otherPlansPanelLauncherProvider = otherPlansPanelLauncherProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<OtherPlansPanelLauncher> otherPlansPanelLauncherProvider) {
    return new SettingsFragment_MembersInjector(premiumHelperProvider, otherPlansPanelLauncherProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // get is called on every injection, so the providers' scoping decides whether fragments share
    // one instance.
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectOtherPlansPanelLauncher(instance, otherPlansPanelLauncherProvider.get());
  }

  public static void injectPremiumHelper(SettingsFragment instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectOtherPlansPanelLauncher(SettingsFragment instance,
      OtherPlansPanelLauncher otherPlansPanelLauncher) {
    instance.otherPlansPanelLauncher = otherPlansPanelLauncher;
  }
}

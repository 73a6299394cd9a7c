/*
 * Fills ActivityLimitedOffer's premiumPriridexPanelFactory field, either from a provider through
 * injectMembers or directly through the static method that the component calls.
 */
package com.priridex.premium.zallario.limitedOffer;

import com.priridex.premium.zallario.PanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityLimitedOffer_MembersInjector implements MembersInjector<ActivityLimitedOffer> {
  private final Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider;

  public ActivityLimitedOffer_MembersInjector(Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider) {
    this.premiumPriridexPanelFactoryProvider = premiumPriridexPanelFactoryProvider;
  }

  public static MembersInjector<ActivityLimitedOffer> create(
      Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider) {
    return new ActivityLimitedOffer_MembersInjector(premiumPriridexPanelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityLimitedOffer instance) {
    // Takes a fresh value from the provider on each injection.
    injectPremiumPriridexPanelFactory(instance, premiumPriridexPanelFactoryProvider.get());
  }

  public static void injectPremiumPriridexPanelFactory(ActivityLimitedOffer instance,
      PanelVMFactory premiumPriridexPanelFactory) {
    // Assigns the field directly, so it must stay non-private and this class must stay in the
    // activity's package.
    instance.premiumPriridexPanelFactory = premiumPriridexPanelFactory;
  }
}

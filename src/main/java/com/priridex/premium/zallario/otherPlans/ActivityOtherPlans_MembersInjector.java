/*
 * Fills ActivityOtherPlans' premiumPriridexPanelFactory field, either from a provider through
 * injectMembers or directly through the static method that the component calls.
 */
package com.priridex.premium.zallario.otherPlans;

import com.priridex.premium.zallario.PanelVMFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityOtherPlans_MembersInjector implements MembersInjector<ActivityOtherPlans> {
  private final Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider;

  public ActivityOtherPlans_MembersInjector(Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider) {
    this.premiumPriridexPanelFactoryProvider = premiumPriridexPanelFactoryProvider;
  }

  public static MembersInjector<ActivityOtherPlans> create(
      Provider<PanelVMFactory> premiumPriridexPanelFactoryProvider) {
    return new ActivityOtherPlans_MembersInjector(premiumPriridexPanelFactoryProvider);
  }

  @Override
  public void injectMembers(ActivityOtherPlans instance) {
    // Takes a fresh value from the provider on each injection.
    injectPremiumPriridexPanelFactory(instance, premiumPriridexPanelFactoryProvider.get());
  }

  public static void injectPremiumPriridexPanelFactory(ActivityOtherPlans instance,
      PanelVMFactory premiumPriridexPanelFactory) {
    // Sets the package-private field directly, which is why this class lives in the activity's
    // package.
    instance.premiumPriridexPanelFactory = premiumPriridexPanelFactory;
  }
}

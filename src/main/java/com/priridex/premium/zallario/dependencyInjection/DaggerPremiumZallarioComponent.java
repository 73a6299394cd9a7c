/*
 * Implements PremiumZallarioComponent. build checks that the module was given, initialize wraps
 * the module in a provider, and each inject method writes the provider's PanelVMFactory into the
 * activity's field. Because the module returns the same object on every call, all three panels
 * receive one shared PanelVMFactory.
 */
package com.priridex.premium.zallario.dependencyInjection;

import com.priridex.premium.zallario.PanelVMFactory;
import com.priridex.premium.zallario.limitReached.ActivityLimitReached;
import com.priridex.premium.zallario.limitReached.ActivityLimitReached_MembersInjector;
import com.priridex.premium.zallario.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.zallario.limitedOffer.ActivityLimitedOffer_MembersInjector;
import com.priridex.premium.zallario.otherPlans.ActivityOtherPlans;
import com.priridex.premium.zallario.otherPlans.ActivityOtherPlans_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPremiumZallarioComponent implements PremiumZallarioComponent {
  private Provider<PanelVMFactory> providePanelVMFactoryProvider;

  private DaggerPremiumZallarioComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Created once per component; the provider calls the module on each get rather than caching
    // the result.
    this.providePanelVMFactoryProvider = PremiumZallarioModule_ProvidePanelVMFactoryFactory.create(builder.premiumZallarioModule);
  }

  @Override
  public void inject(ActivityLimitedOffer activity) {
    // The factory is set at call time, so injection must happen before the activity uses
    // premiumPriridexPanelFactory.
    ActivityLimitedOffer_MembersInjector.injectPremiumPriridexPanelFactory(activity, providePanelVMFactoryProvider.get());
  }

  @Override
  public void inject(ActivityLimitReached activity) {
    ActivityLimitReached_MembersInjector.injectPremiumPriridexPanelFactory(activity, providePanelVMFactoryProvider.get());
  }

  @Override
  public void inject(ActivityOtherPlans activity) {
    ActivityOtherPlans_MembersInjector.injectPremiumPriridexPanelFactory(activity, providePanelVMFactoryProvider.get());
  }

  public static final class Builder {
    private PremiumZallarioModule premiumZallarioModule;

    private Builder() {
    }

    public PremiumZallarioComponent build() {
      // Throws IllegalStateException if premiumZallarioModule was never set.
      Preconditions.checkBuilderRequirement(premiumZallarioModule, PremiumZallarioModule.class);
      return new DaggerPremiumZallarioComponent(this);
    }

    public Builder premiumZallarioModule(PremiumZallarioModule premiumZallarioModule) {
      // A null module fails here with NullPointerException instead of at build.
      this.premiumZallarioModule = Preconditions.checkNotNull(premiumZallarioModule);
      return this;
    }
  }
}

/*
 * Provider that asks the module for its PanelVMFactory on every get, without caching.
 */
package com.priridex.premium.zallario.dependencyInjection;

import com.priridex.premium.zallario.PanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumZallarioModule_ProvidePanelVMFactoryFactory implements Factory<PanelVMFactory> {
  private final PremiumZallarioModule module;

  public PremiumZallarioModule_ProvidePanelVMFactoryFactory(PremiumZallarioModule module) {
    this.module = module;
  }

  @Override
  public PanelVMFactory get() {
    // A null from the module throws NullPointerException with this message at injection time.
    return Preconditions.checkNotNull(this.module.providePanelVMFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by the component's initialize to build its provider.
   */
  public static Factory<PanelVMFactory> create(PremiumZallarioModule module) {
    return new PremiumZallarioModule_ProvidePanelVMFactoryFactory(module);
  }
}

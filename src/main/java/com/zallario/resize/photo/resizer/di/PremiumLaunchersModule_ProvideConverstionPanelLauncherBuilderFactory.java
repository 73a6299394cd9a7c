/*
 * Adapts PremiumLaunchersModule's OtherPlansPanelLauncher method into a Provider: each get() calls
 * the module method again and rejects a null result with NullPointerException. A single shared
 * instance comes from the DoubleCheck wrapper that DaggerApplicationComponent puts around this
 * factory, not from this class.
 */
package com.zallario.resize.photo.resizer.di;

import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory implements Factory<OtherPlansPanelLauncher> {
  private final PremiumLaunchersModule module;

  public PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(PremiumLaunchersModule module) {
    this.module = module;
  }

  @Override
  public OtherPlansPanelLauncher get() {
    return Preconditions.checkNotNull(this.module.provideConverstionPanelLauncherBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtherPlansPanelLauncher> create(PremiumLaunchersModule module) {
    return new PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(module);
  }
}

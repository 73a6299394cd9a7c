/*
 * Adapts PremiumLaunchersModule's limited-offer launcher method into a Provider. On each get() it
 * fetches a Context from the stored context provider and passes it to the module. A null result
 * throws NullPointerException, and create only stores its arguments without building anything.
 */
package com.zallario.resize.photo.resizer.di;

import android.content.Context;

import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory implements Factory<LimitedOfferPanelLauncher> {
  private final Provider<Context> contextProvider;

  private final PremiumLaunchersModule module;

  public PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(PremiumLaunchersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitedOfferPanelLauncher get() {
    // In DaggerApplicationComponent both this factory and its context provider are memoized, so
    // the launcher is built once, with the one shared Context.
    return Preconditions.checkNotNull(this.module.provideLimitedOfferLauncherBuilder(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LimitedOfferPanelLauncher> create(PremiumLaunchersModule module, Provider<Context> contextProvider) {
    return new PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(module, contextProvider);
  }
}

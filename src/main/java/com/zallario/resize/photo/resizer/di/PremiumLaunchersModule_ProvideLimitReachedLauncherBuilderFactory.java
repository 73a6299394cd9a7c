/*
 * Adapts PremiumLaunchersModule's limit-reached launcher method into a Provider. On each get() it
 * fetches a Context from the stored context provider and passes it in. Each call can therefore
 * create a new launcher, and a null result is rejected with NullPointerException.
 */
package com.zallario.resize.photo.resizer.di;

import android.content.Context;

import com.priridex.premium.zallario.limitReached.LimitReachedPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumLaunchersModule_ProvideLimitReachedLauncherBuilderFactory implements Factory<LimitReachedPanelLauncher> {
  private final Provider<Context> contextProvider;

  private final PremiumLaunchersModule module;

  public PremiumLaunchersModule_ProvideLimitReachedLauncherBuilderFactory(PremiumLaunchersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitReachedPanelLauncher get() {
    // The Context is read on every call, not at construction, so the context provider only needs
    // to work by the time of the first get().
    return Preconditions.checkNotNull(this.module.provideLimitReachedLauncherBuilder(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LimitReachedPanelLauncher> create(PremiumLaunchersModule module, Provider<Context> contextProvider) {
    return new PremiumLaunchersModule_ProvideLimitReachedLauncherBuilderFactory(module, contextProvider);
  }
}

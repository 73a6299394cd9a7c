/*
 * Adapts PremiumModule's limit-reached details method into a Provider that passes in a Context
 * fetched on every get(). A null result throws NullPointerException. The component memoizes this
 * factory, and the same instance then goes to both the panel factory and PremiumZallarioDI.
 */
package com.zallario.resize.photo.resizer.di;

import android.content.Context;

import com.sellevex.premium.visual.PremiumDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvideLimitReachedDetailsFactory implements Factory<PremiumDetails> {
  private final Provider<Context> contextProvider;

  private final PremiumModule module;

  public PremiumModule_ProvideLimitReachedDetailsFactory(PremiumModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PremiumDetails get() {
    return Preconditions.checkNotNull(this.module.provideLimitReachedDetails(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumDetails> create(PremiumModule module, Provider<Context> contextProvider) {
    return new PremiumModule_ProvideLimitReachedDetailsFactory(module, contextProvider);
  }
}

/*
 * Adapts PremiumModule's DetailedConstants method into a Provider that fetches a Context from the
 * context provider on every get() and passes it to the module. On its own each call may build a
 * new object; the component's DoubleCheck wrapper makes it one shared instance, used by both the
 * panel factory and PremiumZallarioDI.
 */
package com.zallario.resize.photo.resizer.di;

import android.content.Context;

import com.sellevex.premium.visual.DetailedConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesDetailedConstantsFactory implements Factory<DetailedConstants> {
  private final Provider<Context> contextProvider;

  private final PremiumModule module;

  public PremiumModule_ProvidesDetailedConstantsFactory(PremiumModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A null result is rejected with NullPointerException before it can reach PremiumZallarioDI or
   * the panel factory.
   */
  @Override
  public DetailedConstants get() {
    return Preconditions.checkNotNull(this.module.providesDetailedConstants(this.contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and context provider; the Context is first requested on the first
   * get().
   */
  public static Factory<DetailedConstants> create(PremiumModule module, Provider<Context> contextProvider) {
    return new PremiumModule_ProvidesDetailedConstantsFactory(module, contextProvider);
  }
}

/*
 * Adapts PremiumModule's PremiumHelper method into a Provider with no inputs. Each get() calls the
 * module again and throws NullPointerException on null; the component's DoubleCheck wrapper makes
 * every screen and the panel factory share one helper.
 */
package com.zallario.resize.photo.resizer.di;

import com.sellevex.premium.PremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesPremiumHelperFactory implements Factory<PremiumHelper> {
  private final PremiumModule module;

  public PremiumModule_ProvidesPremiumHelperFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumHelper get() {
    return Preconditions.checkNotNull(this.module.providesPremiumHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumHelper> create(PremiumModule module) {
    return new PremiumModule_ProvidesPremiumHelperFactory(module);
  }
}

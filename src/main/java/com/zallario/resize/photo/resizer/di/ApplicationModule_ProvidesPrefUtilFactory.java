/*
 * Dagger factory whose get() calls ApplicationModule.providesPrefUtil, which builds a new PrefUtil
 * from the App object. A null result throws a NullPointerException. The result also feeds the
 * AppConfigManager binding.
 */
package com.zallario.resize.photo.resizer.di;

import com.zallario.resize.photo.resizer.util.PrefUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for PrefUtil.
 */
public final class ApplicationModule_ProvidesPrefUtilFactory implements Factory<PrefUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPrefUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PrefUtil get() {
    return Preconditions.checkNotNull(this.module.providesPrefUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrefUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPrefUtilFactory(module);
  }
}

/*
 * Dagger factory that calls ApplicationModule.provideAppConfigService on every get(). A null
 * result throws a NullPointerException with the message shown instead of entering the graph. Any
 * reuse across calls comes from the component's scoping, not from this class.
 */
package com.zallario.resize.photo.resizer.di;

import com.zenvafen.helper.config.AppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for AppConfigService.
 */
public final class ApplicationModule_ProvideAppConfigServiceFactory implements Factory<AppConfigService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppConfigServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppConfigService get() {
    return Preconditions.checkNotNull(this.module.provideAppConfigService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfigService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppConfigServiceFactory(module);
  }
}

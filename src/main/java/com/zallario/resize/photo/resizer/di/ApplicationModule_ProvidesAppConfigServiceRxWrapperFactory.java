/*
 * Dagger factory for AppConfigServiceRxWrapper. get() resolves the AppConfigService first and the
 * AppConfigManager second, then passes both to
 * ApplicationModule.providesAppConfigServiceRxWrapper, which builds a new wrapper on every call. A
 * null result throws a NullPointerException with the message shown.
 */
package com.zallario.resize.photo.resizer.di;

import com.zallario.resize.photo.resizer.config.AppConfigServiceRxWrapper;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for AppConfigServiceRxWrapper. The service and the manager are fetched on each get().
 */
public final class ApplicationModule_ProvidesAppConfigServiceRxWrapperFactory implements Factory<AppConfigServiceRxWrapper> {
  private final ApplicationModule module;

  private final Provider<AppConfigService> appConfigServiceProvider;

  /**
   * In ApplicationModule the manager binding returns the PrefUtil instance, so the wrapper
   * receives that PrefUtil typed as AppConfigManager.
   */
  private final Provider<AppConfigManager> appConfigManagerProvider;

  /**
   * Providers are stored here but not called, so building this factory resolves nothing.
   */
  public ApplicationModule_ProvidesAppConfigServiceRxWrapperFactory(ApplicationModule module, Provider<AppConfigService> appConfigServiceProvider, Provider<AppConfigManager> appConfigManagerProvider) {
    this.module = module;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
  }

  @Override
  public AppConfigServiceRxWrapper get() {
    return Preconditions.checkNotNull(this.module.providesAppConfigServiceRxWrapper(this.appConfigServiceProvider.get(), this.appConfigManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfigServiceRxWrapper> create(ApplicationModule module, Provider<AppConfigService> appConfigServiceProvider, Provider<AppConfigManager> appConfigManagerProvider) {
    return new ApplicationModule_ProvidesAppConfigServiceRxWrapperFactory(module, appConfigServiceProvider, appConfigManagerProvider);
  }
}

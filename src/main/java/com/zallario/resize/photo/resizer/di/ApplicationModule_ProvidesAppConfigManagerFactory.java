/*
 * Dagger factory for the AppConfigManager binding. get() takes a PrefUtil from its provider and
 * returns it unchanged through ApplicationModule.providesAppConfigManager, so the manager is that
 * PrefUtil under its interface type. A null result throws a NullPointerException with the message
 * shown.
 */
package com.zallario.resize.photo.resizer.di;

import com.zallario.resize.photo.resizer.util.PrefUtil;
import com.zenvafen.helper.config.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for AppConfigManager, which is the PrefUtil binding.
 */
public final class ApplicationModule_ProvidesAppConfigManagerFactory implements Factory<AppConfigManager> {
  private final ApplicationModule module;

  /**
   * When this provider is the scoped PrefUtil binding, both bindings hand out the same object.
   */
  private final Provider<PrefUtil> prefUtilProvider;

  public ApplicationModule_ProvidesAppConfigManagerFactory(ApplicationModule module, Provider<PrefUtil> prefUtilProvider) {
    this.module = module;
    this.prefUtilProvider = prefUtilProvider;
  }

  @Override
  public AppConfigManager get() {
    return Preconditions.checkNotNull(this.module.providesAppConfigManager(this.prefUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfigManager> create(ApplicationModule module, Provider<PrefUtil> prefUtilProvider) {
    return new ApplicationModule_ProvidesAppConfigManagerFactory(module, prefUtilProvider);
  }
}

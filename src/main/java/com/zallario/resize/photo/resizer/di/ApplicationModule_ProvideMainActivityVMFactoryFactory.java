/*
 * Dagger factory for the HomeActivityVMFactory binding. get() resolves a PremiumHelper and then a
 * SubscriptionReminderRepository from their providers and hands both to
 * ApplicationModule.provideMainActivityVMFactory. A null result throws a NullPointerException with
 * the message shown.
 */
package com.zallario.resize.photo.resizer.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zallario.resize.photo.resizer.viewmodels.HomeActivityVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for HomeActivityVMFactory.
 */
public final class ApplicationModule_ProvideMainActivityVMFactoryFactory implements Factory<HomeActivityVMFactory> {
  private final ApplicationModule module;

  /**
   * ApplicationModule binds neither dependency, so these providers come from the component's other
   * modules. They are called only when get() runs.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public ApplicationModule_ProvideMainActivityVMFactoryFactory(ApplicationModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public HomeActivityVMFactory get() {
    // Each call builds a new HomeActivityVMFactory; sharing one instance depends on the
    // component's @Singleton scoping.
    return Preconditions.checkNotNull(this.module.provideMainActivityVMFactory(this.premiumHelperProvider.get(), this.subscriptionReminderRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActivityVMFactory> create(ApplicationModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    return new ApplicationModule_ProvideMainActivityVMFactoryFactory(module, premiumHelperProvider, subscriptionReminderRepositoryProvider);
  }
}

/*
 * Dagger factory for the BillingApiClient binding. Each get() asks the GoogleCredentials provider
 * for its instance and passes it to ApplicationModule.provideBillingApiClient. A null result is
 * rejected with a NullPointerException.
 */
package com.zallario.resize.photo.resizer.di;

import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for BillingApiClient. The credentials are fetched on each get().
 */
public final class ApplicationModule_ProvideBillingApiClientFactory implements Factory<BillingApiClient> {
  private final ApplicationModule module;

  /**
   * Held as a Provider rather than a value, so the credentials are resolved only when get() runs.
   * Whether that instance is shared depends on the provider's own scoping.
   */
  private final Provider<GoogleCredentials> googleCredentialsProvider;

  public ApplicationModule_ProvideBillingApiClientFactory(ApplicationModule module, Provider<GoogleCredentials> googleCredentialsProvider) {
    this.module = module;
    this.googleCredentialsProvider = googleCredentialsProvider;
  }

  @Override
  public BillingApiClient get() {
    return Preconditions.checkNotNull(this.module.provideBillingApiClient(this.googleCredentialsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingApiClient> create(ApplicationModule module, Provider<GoogleCredentials> googleCredentialsProvider) {
    return new ApplicationModule_ProvideBillingApiClientFactory(module, googleCredentialsProvider);
  }
}

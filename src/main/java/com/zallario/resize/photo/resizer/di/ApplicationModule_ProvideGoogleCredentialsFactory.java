/*
 * Dagger factory that calls ApplicationModule.provideGoogleCredentials on every get(), which
 * builds new credentials from the App object. These are the credentials that
 * provideBillingApiClient consumes. A null result throws a NullPointerException.
 */
package com.zallario.resize.photo.resizer.di;

import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for GoogleCredentials. It needs no other binding.
 */
public final class ApplicationModule_ProvideGoogleCredentialsFactory implements Factory<GoogleCredentials> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleCredentialsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleCredentials get() {
    return Preconditions.checkNotNull(this.module.provideGoogleCredentials(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleCredentials> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleCredentialsFactory(module);
  }
}

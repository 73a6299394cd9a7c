/*
 * Dagger factory whose get() returns ApplicationModule.provideBilling, so every request yields the
 * one Billing object the module was constructed with. If that object is null, the first get()
 * fails with a NullPointerException.
 */
package com.zallario.resize.photo.resizer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.solovyev.android.checkout.Billing;

/**
 * Factory for the Billing instance that App hands to ApplicationModule.
 */
public final class ApplicationModule_ProvideBillingFactory implements Factory<Billing> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBillingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Billing get() {
    return Preconditions.checkNotNull(this.module.provideBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Billing> create(ApplicationModule module) {
    return new ApplicationModule_ProvideBillingFactory(module);
  }
}

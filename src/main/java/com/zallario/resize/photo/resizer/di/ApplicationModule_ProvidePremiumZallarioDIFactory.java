/*
 * Dagger factory for PremiumZallarioDI. get() pulls a panel view-model factory, the detailed
 * constants and three PremiumDetails from their providers and passes them to
 * ApplicationModule.providePremiumZallarioDI, which wraps them in one object. A null result throws
 * a NullPointerException with the message shown. Nothing is resolved until get() runs, so a
 * failure in any provider surfaces there.
 */
package com.zallario.resize.photo.resizer.di;

import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.zallario.PanelVMFactory;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for PremiumZallarioDI. The three PremiumDetails providers are positional: limited offer,
 * other plans, then limit reached.
 */
public final class ApplicationModule_ProvidePremiumZallarioDIFactory implements Factory<PremiumZallarioDI> {
  private final ApplicationModule module;

  private final Provider<PanelVMFactory> panelVMFactoryProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final Provider<PremiumDetails> otherPlansDetailsProvider;

  private final Provider<PremiumDetails> limitReachedDetailsProvider;

  public ApplicationModule_ProvidePremiumZallarioDIFactory(ApplicationModule module, Provider<PanelVMFactory> panelVMFactoryProvider, Provider<DetailedConstants> detailedConstantsProvider, Provider<PremiumDetails> limitedOfferDetailsProvider, Provider<PremiumDetails> otherPlansDetailsProvider, Provider<PremiumDetails> limitReachedDetailsProvider) {
    this.module = module;
    this.panelVMFactoryProvider = panelVMFactoryProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.otherPlansDetailsProvider = otherPlansDetailsProvider;
    this.limitReachedDetailsProvider = limitReachedDetailsProvider;
  }

  @Override
  public PremiumZallarioDI get() {
    // Providers are called left to right, so a provider that throws stops get() before the later
    // ones run.
    return Preconditions.checkNotNull(this.module.providePremiumZallarioDI(this.panelVMFactoryProvider.get(), this.detailedConstantsProvider.get(), this.limitedOfferDetailsProvider.get(), this.otherPlansDetailsProvider.get(), this.limitReachedDetailsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumZallarioDI> create(ApplicationModule module, Provider<PanelVMFactory> panelVMFactoryProvider, Provider<DetailedConstants> detailedConstantsProvider, Provider<PremiumDetails> limitedOfferDetailsProvider, Provider<PremiumDetails> otherPlansDetailsProvider, Provider<PremiumDetails> limitReachedDetailsProvider) {
    return new ApplicationModule_ProvidePremiumZallarioDIFactory(module, panelVMFactoryProvider, detailedConstantsProvider, limitedOfferDetailsProvider, otherPlansDetailsProvider, limitReachedDetailsProvider);
  }
}

/*
 * Adapts PremiumModule's panel view-model factory method into a Provider. At call time it gathers
 * six inputs from their providers: PremiumHelper, Billing, DetailedConstants and three
 * PremiumDetails. A null result is rejected with NullPointerException, and nothing is built until
 * the first get().
 */
package com.zallario.resize.photo.resizer.di;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.zallario.PanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class PremiumModule_ProvideConversationPanelVMFactoryFactory implements Factory<PanelVMFactory> {
  private final Provider<Billing> billingProvider;

  private final Provider<DetailedConstants> detailedConstantsProvider;

  private final Provider<PremiumDetails> limitReachedDetailsProvider;

  private final Provider<PremiumDetails> limitedOfferDetailsProvider;

  private final PremiumModule module;

  /**
   * In DaggerApplicationComponent the other-plans details provider is the one passed in this slot.
   */
  private final Provider<PremiumDetails> conversationPanelDetailsProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  /**
   * Three parameters have the same Provider<PremiumDetails> type, so only their position tells
   * them apart. The limited-offer details come fourth, this slot fifth and limit-reached sixth,
   * and a swap compiles without any error.
   */
  public PremiumModule_ProvideConversationPanelVMFactoryFactory(PremiumModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<Billing> billingProvider, Provider<DetailedConstants> detailedConstantsProvider, Provider<PremiumDetails> limitedOfferDetailsProvider, Provider<PremiumDetails> conversationPanelDetailsProvider, Provider<PremiumDetails> limitReachedDetailsProvider) {
    this.module = module;
    this.premiumHelperProvider = premiumHelperProvider;
    this.billingProvider = billingProvider;
    this.detailedConstantsProvider = detailedConstantsProvider;
    this.limitedOfferDetailsProvider = limitedOfferDetailsProvider;
    this.conversationPanelDetailsProvider = conversationPanelDetailsProvider;
    this.limitReachedDetailsProvider = limitReachedDetailsProvider;
  }

  @Override
  public PanelVMFactory get() {
    // Asks every input provider in the order shown. With the DoubleCheck-wrapped inputs from
    // DaggerApplicationComponent, this returns existing singletons and builds only those not yet
    // created.
    return Preconditions.checkNotNull(this.module.provideConversationPanelVMFactory(this.premiumHelperProvider.get(), this.billingProvider.get(), this.detailedConstantsProvider.get(), this.limitedOfferDetailsProvider.get(), this.conversationPanelDetailsProvider.get(), this.limitReachedDetailsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by the component during initialize; it only stores the providers, so they may still be
   * unbuilt at that point.
   */
  public static Factory<PanelVMFactory> create(PremiumModule module, Provider<PremiumHelper> premiumHelperProvider, Provider<Billing> billingProvider, Provider<DetailedConstants> detailedConstantsProvider, Provider<PremiumDetails> limitedOfferDetailsProvider, Provider<PremiumDetails> conversationPanelDetailsProvider, Provider<PremiumDetails> limitReachedDetailsProvider) {
    return new PremiumModule_ProvideConversationPanelVMFactoryFactory(module, premiumHelperProvider, billingProvider, detailedConstantsProvider, limitedOfferDetailsProvider, conversationPanelDetailsProvider, limitReachedDetailsProvider);
  }
}

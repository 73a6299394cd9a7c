/*
 * Dagger members injector that fills the five @Inject fields of LoadingActivity from five
 * providers. injectMembers takes one value from each provider and passes it to a static setter.
 * The order is fixed: billing client, reminder repository, Billing, premium helper, then config
 * wrapper. The setters assign the fields directly, so those fields must be non-private and in this
 * same package. LoadingActivity triggers all this through the component's inject call in its
 * onCreate.
 */
package com.zallario.resize.photo.resizer;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zallario.resize.photo.resizer.config.AppConfigServiceRxWrapper;
import com.zenvafen.billing.billingapi.BillingApiClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<BillingApiClient> mBillingApiClientProvider;

  private final Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider;

  private final Provider<Billing> mBillingProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider;

  /**
   * Stores the providers only; no value is drawn from them until injectMembers runs.
   */
  public LoadingActivity_MembersInjector(
      Provider<BillingApiClient> mBillingApiClientProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider,
      Provider<Billing> mBillingProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider) {
    this.mBillingApiClientProvider = mBillingApiClientProvider;
    this.mSubscriptionReminderRepositoryProvider = mSubscriptionReminderRepositoryProvider;
    this.mBillingProvider = mBillingProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.appConfigServiceRxWrapperProvider = appConfigServiceRxWrapperProvider;
  }

  /**
   * Factory used in place of the constructor, taking the arguments in the same order as the
   * fields.
   */
  public static MembersInjector<LoadingActivity> create(
      Provider<BillingApiClient> mBillingApiClientProvider,
      Provider<SubscriptionReminderRepository> mSubscriptionReminderRepositoryProvider,
      Provider<Billing> mBillingProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<AppConfigServiceRxWrapper> appConfigServiceRxWrapperProvider) {
    return new LoadingActivity_MembersInjector(mBillingApiClientProvider, mSubscriptionReminderRepositoryProvider, mBillingProvider, premiumHelperProvider, appConfigServiceRxWrapperProvider);
  }

  /**
   * get is called on each provider once for each injected activity. Whether that returns a shared
   * or a fresh object depends on the provider.
   */
  @Override
  public void injectMembers(LoadingActivity instance) {
    injectMBillingApiClient(instance, mBillingApiClientProvider.get());
    injectMSubscriptionReminderRepository(instance, mSubscriptionReminderRepositoryProvider.get());
    injectMBilling(instance, mBillingProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
    injectAppConfigServiceRxWrapper(instance, appConfigServiceRxWrapperProvider.get());
  }

  /**
   * Each static setter can assign its single field on its own, without building an injector.
   */
  public static void injectMBillingApiClient(LoadingActivity instance,
      BillingApiClient mBillingApiClient) {
    instance.mBillingApiClient = mBillingApiClient;
  }

  public static void injectMSubscriptionReminderRepository(LoadingActivity instance,
      SubscriptionReminderRepository mSubscriptionReminderRepository) {
    instance.mSubscriptionReminderRepository = mSubscriptionReminderRepository;
  }

  public static void injectMBilling(LoadingActivity instance, Billing mBilling) {
    instance.mBilling = mBilling;
  }

  public static void injectPremiumHelper(LoadingActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }

  public static void injectAppConfigServiceRxWrapper(LoadingActivity instance,
      AppConfigServiceRxWrapper appConfigServiceRxWrapper) {
    instance.appConfigServiceRxWrapper = appConfigServiceRxWrapper;
  }
}

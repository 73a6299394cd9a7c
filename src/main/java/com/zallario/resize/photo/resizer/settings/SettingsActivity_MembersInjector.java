/*
 * Fills SettingsActivity.premiumHelper from a Dagger Provider, either through injectMembers or
 * through the static injectPremiumHelper.
 */
package com.zallario.resize.photo.resizer.settings;

import com.sellevex.premium.PremiumHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<PremiumHelper> premiumHelperProvider;

  public SettingsActivity_MembersInjector(Provider<PremiumHelper> premiumHelperProvider) {
    this.premiumHelperProvider = premiumHelperProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<PremiumHelper> premiumHelperProvider) {
    return new SettingsActivity_MembersInjector(premiumHelperProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Calls get on the provider once per injection, so each activity receives whatever the
    // provider yields at that moment, whether shared or new.
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  public static void injectPremiumHelper(SettingsActivity instance, PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}

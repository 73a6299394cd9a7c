/*
 * ViewModel factory that builds HomeActivityViewModel with the premium helper and subscription
 * reminder repository passed to its constructor.
 */
package com.zallario.resize.photo.resizer.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

public class HomeActivityVMFactory implements ViewModelProvider.Factory {

    private PremiumHelper mPremiumHelper;
    private SubscriptionReminderRepository mSubscriptionReminderRepository;

    public HomeActivityVMFactory(PremiumHelper premiumHelper, SubscriptionReminderRepository subscriptionReminderRepository) {
        this.mPremiumHelper = premiumHelper;
        this.mSubscriptionReminderRepository = subscriptionReminderRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts HomeActivityViewModel or any supertype of it, such as ViewModel
        // itself, and returns a HomeActivityViewModel for each; any other class throws.
        if (modelClass.isAssignableFrom(HomeActivityViewModel.class)) {
            return (T) new HomeActivityViewModel(mPremiumHelper, mSubscriptionReminderRepository);
        }
        throw new UnsupportedOperationException("ViewModel '" + modelClass.getName() + "' is not supported in this factory");
    }
}

/*
 * Declares the three premium panel activities whose fields are filled from PremiumZallarioModule;
 * each must call its inject method before it reads the injected factory.
 */
package com.priridex.premium.zallario.dependencyInjection;

import com.priridex.premium.zallario.limitReached.ActivityLimitReached;
import com.priridex.premium.zallario.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.zallario.otherPlans.ActivityOtherPlans;

import dagger.Component;

@Component(modules = PremiumZallarioModule.class)
public interface PremiumZallarioComponent {

    void inject(ActivityLimitedOffer activity);

    void inject(ActivityLimitReached activity);

    void inject(ActivityOtherPlans activity);
}

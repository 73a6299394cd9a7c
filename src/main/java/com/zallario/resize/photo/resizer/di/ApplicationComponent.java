/*
 * Declares the singleton Dagger graph built from ApplicationModule and the two premium modules,
 * with one @Singleton object per component instance. Each inject method fills the @Inject members
 * of one activity or fragment type. getPremiumZallarioDI hands the graph's PremiumZallarioDI to
 * callers outside the injected classes.
 */
package com.zallario.resize.photo.resizer.di;

import com.zallario.resize.photo.resizer.LoadingActivity;
import com.zallario.resize.photo.resizer.home.HomeActivity;
import com.zallario.resize.photo.resizer.home.HomeFragment;
import com.zallario.resize.photo.resizer.settings.SettingsActivity;
import com.zallario.resize.photo.resizer.settings.SettingsFragment;
import com.priridex.premium.zallario.dependencyInjection.PremiumZallarioDI;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = {ApplicationModule.class, PremiumModule.class, PremiumLaunchersModule.class})
public interface ApplicationComponent {
    void inject(LoadingActivity activity);

    void inject(HomeActivity activity);

    void inject(SettingsActivity activity);

    void inject(HomeFragment fragment);

    void inject(SettingsFragment fragment);

    PremiumZallarioDI getPremiumZallarioDI();
}

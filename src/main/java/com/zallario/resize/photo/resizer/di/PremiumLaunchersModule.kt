/*
 * Dagger module that provides three singleton premium panel launchers, each set up with the app
 * icon, the app name and one shared analytics prefix. The limited-offer and limit-reached
 * launchers also get a primary description, resolved through the injected Context from the same
 * string resource. Only the limit-reached launcher is tagged with a panel reason here.
 */
package com.zallario.resize.photo.resizer.di

import android.content.Context
import com.sellevex.premium.model.PremiumPanelReason
import com.zallario.resize.photo.resizer.R
import com.priridex.premium.zallario.limitReached.LimitReachedPanelLauncher
import com.priridex.premium.zallario.limitedOffer.LimitedOfferPanelLauncher
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelLauncher
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PremiumLaunchersModule {

    companion object {
        /**
         * Analytics prefix passed through appPrefix to all three launchers below.
         */
        private const val APP_PREFIX_ANALYTICS = "pdfcon"
    }

    @Singleton
    @Provides
    fun provideConverstionPanelLauncherBuilder(): OtherPlansPanelLauncher {
        return OtherPlansPanelLauncher()
            .appIcon(R.mipmap.ic_launcher)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
    }

    @Singleton
    @Provides
    fun provideLimitedOfferLauncherBuilder(
        context: Context
    ): LimitedOfferPanelLauncher {
        return LimitedOfferPanelLauncher()
            .appIcon(R.mipmap.ic_launcher)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
            .primaryDescription(
                context.getString(
                    R.string.lib_premium_priridex_limited_offer_panel_free_trial,
                )
            )
    }

    @Singleton
    @Provides
    fun provideLimitReachedLauncherBuilder(
        context: Context
    ): LimitReachedPanelLauncher {
        return LimitReachedPanelLauncher()
            .appIcon(R.mipmap.ic_launcher)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
            .panelPremiumReason(PremiumPanelReason.CONVERSION_LIMIT)
            .primaryDescription(
                context.getString(
                    R.string.lib_premium_priridex_limited_offer_panel_free_trial,
                )
            )
    }

}

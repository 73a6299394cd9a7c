/*
 * Dagger module that wires the premium pieces: a PremiumHelperImpl, a DetailedConstantsImpl, three
 * named PremiumDetails lists, a PanelVMFactory that combines them with the injected Billing, and a
 * SubscriptionReminderRepository. Every provider is a singleton. The three PremiumDetails are
 * built identically, with the same three text and icon pairs in the same order, and only their
 * @Named qualifier tells them apart. Changing one panel's details therefore means editing that
 * panel's own provider.
 */
package com.zallario.resize.photo.resizer.di

import android.content.Context
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.visual.DetailedConstants
import com.sellevex.premium.visual.PremiumDetailBinding
import com.sellevex.premium.visual.PremiumDetails
import com.zallario.resize.photo.resizer.R
import com.zallario.resize.photo.resizer.premium.PremiumHelperImpl
import com.priridex.premium.zallario.DetailedConstantsImpl
import com.priridex.premium.zallario.PanelVMFactory
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import org.solovyev.android.checkout.Billing

@Module
class PremiumModule {

    @Singleton
    @Provides
    fun providesPremiumHelper(): PremiumHelper {
        return PremiumHelperImpl()
    }

    @Singleton
    @Provides
    fun providesDetailedConstants(context: Context): DetailedConstants {
        return DetailedConstantsImpl(context)
    }

    /**
     * The qualifier must match the one on the PanelVMFactory parameter; three bindings share the
     * type PremiumDetails, so without it Dagger could not choose one.
     */
    @Named("LIMITED_OFFER_DETAILS")
    @Singleton
    @Provides
    fun provideLimitedOfferDetails(
        context: Context
    ): PremiumDetails {
        // Each entry pairs a string resolved now with a drawable id, in list order. Because the
        // binding is a singleton, the text is read once, on first request, and is not resolved
        // again afterwards.
        return PremiumDetails(
            listOf(
                PremiumDetailBinding(
                    text = context.getString(
                        R.string.lib_premium_zallario_premium_panel_details_1
                    ),
                    icon = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_convert,
                ),
                PremiumDetailBinding(
                    text = context.getString(
                        R.string.lib_premium_zallario_premium_panel_details_4,
                    ),
                    icon = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_premium
                ),
                PremiumDetailBinding(
                    text = context.getString(
                        R.string.lib_premium_zallario_premium_panel_details_5,
                    ),
                    icon = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_ads
                )
            )
        )
    }

    @Named("OTHER_PLANS_DETAILS")
    @Singleton
    @Provides
    fun provideOtherPlansDetails(
        context: Context
    ): PremiumDetails {
        // Same three entries as the limited-offer list; only the qualifier differs.
        return PremiumDetails(
            listOf(
                PremiumDetailBinding(
                    text = context.getString(
                        R.string.lib_premium_zallario_premium_panel_details_1
                    ),
                    icon = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_convert,
                ),
                PremiumDetailBinding(
                    text = context.getString(
                        R.string.lib_premium_zallario_premium_panel_details_4,
                    ),
                    icon = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_premium
                ),
                PremiumDetailBinding(
                    text = context.getString(
                        R.string.lib_premium_zallario_premium_panel_details_5,
                    ),
                    icon = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_ads
                )
            )
        )
    }

    @Named("LIMIT_REACHED_DETAILS")
    @Singleton
    @Provides
    fun provideLimitReachedDetails(
        context: Context
    ): PremiumDetails {
        // Third identical list, bound under LIMIT_REACHED_DETAILS.
        return PremiumDetails(
            listOf(
                PremiumDetailBinding(
                    text = context.getString(
                        R.string.lib_premium_zallario_premium_panel_details_1
                    ),
                    icon = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_convert,
                ),
                PremiumDetailBinding(
                    text = context.getString(
                        R.string.lib_premium_zallario_premium_panel_details_4,
                    ),
                    icon = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_premium
                ),
                PremiumDetailBinding(
                    text = context.getString(
                        R.string.lib_premium_zallario_premium_panel_details_5,
                    ),
                    icon = R.drawable.lib_premium_zallario_ic_premium_panel_free_trial_ads
                )
            )
        )
    }

    @Singleton
    @Provides
    fun provideConversationPanelVMFactory(
            premiumHelper: PremiumHelper,
            billing: Billing,
            detailedConstants: DetailedConstants,
            @Named("LIMITED_OFFER_DETAILS") limitedOfferDetails: PremiumDetails,
            @Named("OTHER_PLANS_DETAILS") conversationPanelDetails: PremiumDetails,
        @Named("LIMIT_REACHED_DETAILS") limitReachedDetails: PremiumDetails
    ): PanelVMFactory {
        // Arguments are passed by position, so their order must follow the PanelVMFactory
        // constructor. Swapping two PremiumDetails arguments would still compile, since they share
        // a type, but each panel would get another panel's details.
        return PanelVMFactory(
                premiumHelper,
                billing,
                detailedConstants,
                limitedOfferDetails,
                conversationPanelDetails,
            limitReachedDetails
            )
    }

    @Singleton
    @Provides
    fun providesSubscriptionsReminder(context: Context): SubscriptionReminderRepository {
        return SubscriptionReminderRepository(context)
    }

}

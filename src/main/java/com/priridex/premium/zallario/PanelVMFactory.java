/*
 * Builds the three premium-panel view models for ViewModelProvider. Each one gets the same helper,
 * billing instance and constants, plus its own PremiumDetails. The activities pass this factory to
 * ViewModelProviders.of, which calls create only when its store has no instance of the requested
 * class yet, so one factory instance can serve all three panels.
 */
package com.priridex.premium.zallario;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.zallario.limitReached.LimitReachedVM;
import com.priridex.premium.zallario.limitedOffer.LimitedOfferVM;
import com.priridex.premium.zallario.otherPlans.OtherPlansPanelVM;

import org.solovyev.android.checkout.Billing;

public class PanelVMFactory implements ViewModelProvider.Factory {

    private final PremiumHelper mPremiumHelper;
    private final Billing mBilling;
    private final DetailedConstants detailedConstants;
    /**
     * Each details object goes to exactly one view model (limited offer, other plans or limit
     * reached), as matched in create.
     */
    private final PremiumDetails limitedOfferDetails;
    private final PremiumDetails otherPlansDetails;
    private final PremiumDetails limitReachedDetails;

    public PanelVMFactory(PremiumHelper premiumHelper,
                          Billing billing,
                          DetailedConstants detailedConstants,
                          PremiumDetails limitedOfferDetails,
                          PremiumDetails otherPlansDetails,
                          PremiumDetails limitReachedDetails) {
        mPremiumHelper = premiumHelper;
        mBilling = billing;
        this.detailedConstants = detailedConstants;
        this.limitedOfferDetails = limitedOfferDetails;
        this.otherPlansDetails = otherPlansDetails;
        this.limitReachedDetails = limitReachedDetails;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Matches the exact class with equals, so a subclass of a supported view model is
        // rejected. The unchecked casts hold because each branch builds the very class it just
        // compared against.
        if (modelClass.equals(OtherPlansPanelVM.class)) {
            return (T) new OtherPlansPanelVM(
                mPremiumHelper,
                mBilling,
                detailedConstants,
                otherPlansDetails
            );
        } else if (modelClass.equals(LimitedOfferVM.class)) {
            return (T) new LimitedOfferVM(
                mPremiumHelper,
                mBilling,
                detailedConstants,
                limitedOfferDetails
            );
        } else if (modelClass.equals(LimitReachedVM.class)) {
            return (T) new LimitReachedVM(
                mPremiumHelper,
                mBilling,
                detailedConstants,
                limitReachedDetails
            );
        } else {
            // Any other class fails here instead of returning null, which the @NonNull return of
            // create does not allow.
            throw new UnsupportedOperationException("ViewModel '" + modelClass.getName() + "' is not supported by this factory");
        }
    }
}

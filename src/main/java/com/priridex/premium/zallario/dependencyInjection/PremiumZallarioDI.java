/*
 * Builds the panels' component once, from a module that holds the given PanelVMFactory, and hands
 * that component out unchanged.
 */
package com.priridex.premium.zallario.dependencyInjection;

import com.priridex.premium.zallario.PanelVMFactory;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;

/**
 * The premium panels' own graph, built from what the app's graph hands it. The panels get their
 * details and constants through the PanelVMFactory, which is all they inject.
 */
public class PremiumZallarioDI {

    /**
     * Implemented by the Application, so that a panel can reach the graph.
     */
    public interface Provider {
        PremiumZallarioDI getPremiumZallarioDI();
    }

    /**
     * Built once in the constructor, so every panel that asks gets the same component and, through
     * it, the same factory.
     */
    private final PremiumZallarioComponent premiumZallarioComponent;

    public PremiumZallarioDI(PanelVMFactory panelVMFactory,
                             DetailedConstants detailedConstants,
                             PremiumDetails limitedOfferDetails,
                             PremiumDetails otherPlansDetails,
                             PremiumDetails limitReachedDetails) {
        premiumZallarioComponent = DaggerPremiumZallarioComponent.builder()
                .premiumZallarioModule(new PremiumZallarioModule(panelVMFactory))
                .build();
    }

    /**
     * ActivityOtherPlans calls this in onCreate through the Application's Provider and then
     * injects itself.
     */
    public PremiumZallarioComponent getPremiumZallarioComponent() {
        return premiumZallarioComponent;
    }
}

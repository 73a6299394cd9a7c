/*
 * Hands Dagger the PanelVMFactory given at construction; providePanelVMFactory returns that same
 * object every time, and a null one fails when first provided.
 */
package com.priridex.premium.zallario.dependencyInjection;

import com.priridex.premium.zallario.PanelVMFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class PremiumZallarioModule {

    private final PanelVMFactory panelVMFactory;

    public PremiumZallarioModule(PanelVMFactory panelVMFactory) {
        this.panelVMFactory = panelVMFactory;
    }

    @Provides
    PanelVMFactory providePanelVMFactory() {
        return panelVMFactory;
    }
}

/*
 * Data object for one list row that carries a list of more-app entries and a go-premium flag; the
 * adapter gives it its own view type and hands it to MoreAppAndPremiumViewHolder.
 */
package com.zallario.resize.photo.resizer.home.adapter;

import com.zallario.resize.photo.resizer.randombutton.RandomMoreApp;

import java.util.List;

public class MoreAppAndPremiumItem {
    private List<RandomMoreApp> randomMoreApps;
    private boolean enableGoPremium = true;

    public MoreAppAndPremiumItem(List<RandomMoreApp> randomMoreApps, boolean enableGoPremium) {
        this.randomMoreApps = randomMoreApps;
        this.enableGoPremium = enableGoPremium;
    }

    public boolean isEnableGoPremium() {
        // Always enabled, regardless of the flag passed to the constructor
        return true;
    }


    /**
     * Returns the list passed to the constructor, not a copy.
     */
    public List<RandomMoreApp> getRandomMoreApp(){
        return randomMoreApps;
    }
}

// Stand-in for the Google Mobile Ads consent SDK (consent-library, not served by any registry):
// com.google.ads.consent.ConsentInformation. The stand-in ads never read the consent status, so the
// status the app sets is not kept.
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {

    private ConsentInformation() {
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public void setConsentStatus(ConsentStatus status) {
    }
}

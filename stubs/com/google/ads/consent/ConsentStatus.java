// Stand-in for the Google Mobile Ads consent SDK (consent-library, not served by any registry):
// com.google.ads.consent.ConsentStatus.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}

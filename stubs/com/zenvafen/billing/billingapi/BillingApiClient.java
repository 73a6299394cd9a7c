// Stand-in for the maker's billing server client, which can't be had here. It finds no
// subscription, so no purchase is confirmed and the user stays unpaid.
package com.zenvafen.billing.billingapi;

import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

public class BillingApiClient {

    public BillingApiClient(GoogleCredentials credentials) {
    }

    /**
     * The expiry time in ms of the subscription bought with this token, or null when the server
     * knows no such subscription.
     */
    public Long getSubscriptionExpiryTime(String packageName, String productId, String purchaseToken) {
        return null;
    }
}

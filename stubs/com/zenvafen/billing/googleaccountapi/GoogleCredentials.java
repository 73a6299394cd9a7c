// Stand-in for the maker's Google sign-in to its billing server, which can't be had here. It holds
// no account.
package com.zenvafen.billing.googleaccountapi;

import android.content.Context;

public class GoogleCredentials {

    public GoogleCredentials(Context context) {
    }
}

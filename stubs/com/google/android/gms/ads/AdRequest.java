// Stand-in for Google Mobile Ads (play-services-ads, pre-20 API): com.google.android.gms.ads.AdRequest.
// Ads are an outside service this project does not rebuild; every load answers "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Runs the "no fill" answer on the main thread, right after the current message, as the SDK
     * answers a request for which it has no ad.
     */
    static void answerNoFill(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static void noFill(AdListener listener) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public static final class Builder {
        /**
         * Test devices only matter to the real service; the stand-in serves no ad to any device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

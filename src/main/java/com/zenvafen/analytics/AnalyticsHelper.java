/*
 * Static-only helper: init writes one log line with the package name and keeps no state.
 */
package com.zenvafen.analytics;

import android.content.Context;

import timber.log.Timber;

/**
 * Analytics entry point. Events are only logged; nothing is sent anywhere.
 */
public class AnalyticsHelper {

    /**
     * The private constructor means no instances; only the static method is used.
     */
    private AnalyticsHelper() {
    }

    public static void init(Context context) {
        Timber.i("Analytics for %s: events are logged, nothing is sent", context.getPackageName());
    }
}

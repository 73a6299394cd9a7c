/*
 * init is the only entry point. It updates the counters and the first-launch time in preferences,
 * and when both limits are met it registers a one-shot activity lifecycle callback on the
 * Application. That callback shows an AlertDialog, whose buttons either set the stop flag or reset
 * the counters.
 */
package com.zenvafen.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Asks the user to rate the app once it has been launched launchesUntilPrompt times and the first
 * launch is daysUntilPrompt days old. init counts one launch; when both are reached, the prompt
 * shows on the next screen that is not the launcher (splash) activity. "Rate" and "No, thanks"
 * end the prompts; "Later" starts counting again. The "apprater" preferences also hold other
 * flags of the app, so only this class's keys are written.
 */
public class AppRating {

    private static final String PREFS_NAME = "apprater";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FIRST_LAUNCH = "date_firstlaunch";
    private static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private AppRating() {
    }

    public static void init(Context context, int launchesUntilPrompt, int daysUntilPrompt) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Once the stop flag is set, init returns before counting, so launches are no longer
        // recorded.
        if (preferences.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long launches = preferences.getLong(KEY_LAUNCH_COUNT, 0) + 1;
        long firstLaunch = preferences.getLong(KEY_FIRST_LAUNCH, 0);
        // 0 means no first launch has been recorded yet, so the first counted launch stores now.
        if (firstLaunch == 0) {
            firstLaunch = now;
        }
        preferences.edit().putLong(KEY_LAUNCH_COUNT, launches).putLong(KEY_FIRST_LAUNCH, firstLaunch).apply();

        // daysUntilPrompt * DAY_MS is computed as a long. For example, with 5 launches and 3 days,
        // the fifth launch alone is not enough; a seventh launch on day 4 shows the prompt.
        if (launches >= launchesUntilPrompt && now >= firstLaunch + daysUntilPrompt * DAY_MS) {
            // The cast relies on the application context being the Application object.
            showOnNextScreen((Application) context.getApplicationContext(), preferences);
        }
    }

    private static void showOnNextScreen(Application application, SharedPreferences preferences) {
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // This is null when there is no launch intent or component. equals(null) is then always
        // false, so the first resumed activity is used.
        String launcherClass = launcher == null || launcher.getComponent() == null ? null : launcher.getComponent().getClassName();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Finishing activities and the launcher activity are skipped, so the prompt is not
                // attached to a screen that is going away.
                if (activity.isFinishing() || activity.getClass().getName().equals(launcherClass)) {
                    return;
                }
                // The callback unregisters itself before showing, so this registration produces at
                // most one prompt.
                application.unregisterActivityLifecycleCallbacks(this);
                showPrompt(activity, preferences);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void showPrompt(Activity activity, SharedPreferences preferences) {
        // The app's label fills both the title and the message formats.
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        // "Later" sets the count to 0 and the first launch to now. With 5 launches and 3 days, the
        // prompt can return no sooner than 5 more launches and 3 days later.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.zcore_rate_title, appName))
                .setMessage(activity.getString(R.string.zcore_rate_message, appName))
                .setPositiveButton(R.string.zcore_rate_now, (dialog, which) -> {
                    // The stop flag is written before the store page opens.
                    preferences.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
                    Helper.showPlayStoreForApp(activity, activity.getPackageName());
                })
                .setNeutralButton(R.string.zcore_rate_later, (dialog, which) ->
                        preferences.edit().putLong(KEY_LAUNCH_COUNT, 0)
                                .putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply())
                .setNegativeButton(R.string.zcore_rate_no_thanks, (dialog, which) ->
                        preferences.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply())
                .show();
    }
}

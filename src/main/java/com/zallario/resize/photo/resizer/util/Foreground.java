/*
 * Tracks whether the app has a resumed activity by counting resume and pause callbacks; the other
 * callbacks do nothing.
 */
package com.zallario.resize.photo.resizer.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether any activity of the app is on screen, by counting resumed activities. init is
 * called once from App.onCreate; get returns that instance.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until init runs, so get() called before then returns null.
     */
    private static Foreground instance;

    private volatile int resumed;

    public static Foreground init(Application application) {
        instance = new Foreground();
        application.registerActivityLifecycleCallbacks(instance);
        return instance;
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isBackground() {
        return resumed == 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clamped at zero so a pause with no counted resume, such as one for an activity that was
        // already resumed when init registered the callbacks, cannot push the count below zero.
        // Below zero, a later resume would leave the count at 0 while an activity is on screen.
        resumed = Math.max(0, resumed - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
}

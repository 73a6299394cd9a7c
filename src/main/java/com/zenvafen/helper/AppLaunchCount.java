/*
 * A single instance per process: init creates it over the app_launch_count preferences, and
 * getInstance hands it out. Each method reads or writes its own keys with apply. Counters are
 * increased by reading the current value and writing it plus one. Day flags compare a stored day
 * number with today(), the local calendar day.
 */
package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;

/**
 * Launch counters kept in preferences: launches, days on which the app was used, the first-run
 * flag and the once-a-day flags for advertising and for premium panels. "Can update advertisement"
 * is true once per calendar day, until disableUpdateAdvertisement; a panel flag cleared with
 * setCanShowPanelKey(false) comes back on the next day.
 */
public class AppLaunchCount {

    private static final String PREFS_NAME = "app_launch_count";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_LAUNCH_DAYS = "launch_days";
    private static final String KEY_FIRST_INIT = "first_init";
    private static final String KEY_ADVERTISEMENT_DAY = "advertisement_day";
    private static final String KEY_CAN_SHOW_PANEL = "can_show_panel";
    private static final String KEY_PANEL_DAY = "panel_day";
    /**
     * The number of milliseconds in a day, used to turn time into day numbers.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static AppLaunchCount instance;

    private final SharedPreferences preferences;

    private AppLaunchCount(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Uses the application context so the singleton holds no activity. Calling init again
        // replaces the instance, which reads the same preferences file.
        instance = new AppLaunchCount(context.getApplicationContext());
    }

    /**
     * Null until init has run.
     */
    public static AppLaunchCount getInstance() {
        return instance;
    }

    public void increaseLaunchCount() {
        // apply updates the in-memory value at once, so two calls in a row count 2 even before the
        // disk write finishes.
        preferences.edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1).apply();
    }

    public int getLaunchCount() {
        return preferences.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public boolean canUpdateAdvertisement() {
        // The default -1 never equals a day number, so this is true until the first disable. For
        // example, after a disable on day 19000 it is false until today() returns 19001.
        return preferences.getLong(KEY_ADVERTISEMENT_DAY, -1) != today();
    }

    public void disableUpdateAdvertisement() {
        preferences.edit().putLong(KEY_ADVERTISEMENT_DAY, today()).apply();
    }

    public void increaseLaunchDay() {
        preferences.edit().putInt(KEY_LAUNCH_DAYS, getLaunchDaysCount() + 1).apply();
    }

    public int getLaunchDaysCount() {
        return preferences.getInt(KEY_LAUNCH_DAYS, 0);
    }

    public void resetLaunchDays() {
        preferences.edit().putInt(KEY_LAUNCH_DAYS, 0).apply();
    }

    public boolean isFirstInit() {
        // Stays true until setIsFirstInitKey(false) is called.
        return preferences.getBoolean(KEY_FIRST_INIT, true);
    }

    public void setIsFirstInitKey(boolean firstInit) {
        preferences.edit().putBoolean(KEY_FIRST_INIT, firstInit).apply();
    }

    public boolean canShowPanel() {
        // For example, setCanShowPanelKey(false) on day N returns false for the rest of day N. On
        // day N+1 the stored day no longer matches, so it returns true even though the flag is
        // still false. After setCanShowPanelKey(true) it always returns true.
        return preferences.getBoolean(KEY_CAN_SHOW_PANEL, true) || preferences.getLong(KEY_PANEL_DAY, -1) != today();
    }

    public void setCanShowPanelKey(boolean canShowPanel) {
        // The current day is written together with the flag, so the day test in canShowPanel
        // counts from the last call.
        preferences.edit().putBoolean(KEY_CAN_SHOW_PANEL, canShowPanel).putLong(KEY_PANEL_DAY, today()).apply();
    }

    /**
     * The local calendar day, counted from the epoch.
     */
    private static long today() {
        long now = System.currentTimeMillis();
        // The zone offset at now, including daylight saving, is added before dividing. For
        // example, at 23:00 UTC in UTC+2 it is 01:00 local time, so the result is already the next
        // day's number.
        return (now + TimeZone.getDefault().getOffset(now)) / DAY_MS;
    }
}

/*
 * Checks that AppLaunchCount allows the advertisement update and the panel once per day. Turning
 * either off is stored in the "app_launch_count" preferences and survives a fresh init. Moving the
 * stored day marks back by one allows both again.
 */
package com.zenvafen.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLaunchCountTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // getInstance in the test relies on this init having run first.
        AppLaunchCount.init(context);
    }

    /**
     * Moves the stored day marks one day back, as if today were the next day.
     */
    private void nextDay() {
        SharedPreferences prefs = context.getSharedPreferences("app_launch_count", Context.MODE_PRIVATE);
        // Each mark is read with a default of 0, so a missing key is stored as -1.
        prefs.edit()
                .putLong("advertisement_day", prefs.getLong("advertisement_day", 0) - 1)
                .putLong("panel_day", prefs.getLong("panel_day", 0) - 1)
                .commit();
    }

    @Test
    public void advertisementAndPanelFlagsAreOncePerDay() {
        AppLaunchCount count = AppLaunchCount.getInstance();
        assertTrue(count.canUpdateAdvertisement());
        assertTrue(count.canShowPanel());

        count.disableUpdateAdvertisement();
        count.setCanShowPanelKey(false);
        // Re-initialising and fetching the instance again shows that the off state comes from the
        // preferences, not from memory.
        AppLaunchCount.init(context);
        count = AppLaunchCount.getInstance();
        assertFalse(count.canUpdateAdvertisement());
        assertFalse(count.canShowPanel());

        nextDay();
        // The instance from before nextDay sees the changed marks, so the flags are read from the
        // preferences on each call rather than cached.
        assertTrue(count.canUpdateAdvertisement());
        assertTrue(count.canShowPanel());
    }
}

/*
 * Checks when AppRating, started with init(context, 2, 2), shows its rating prompt. It should
 * appear only after a second launch at least two days after the first. The prompt is looked for as
 * the latest AlertDialog after an activity opens. Its neutral button must reset the launch count.
 */
package com.zenvafen.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppRatingTest {

    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // The policy is marked accepted before each test, and the neutral-button test checks that
        // this value survives.
        prefs.edit().putBoolean("policy", true).commit();
    }

    private AlertDialog launchAndOpenAScreen() {
        // Each call counts one launch, then opens a plain activity where a prompt would show.
        // getLatestAlertDialog gives null if none was shown.
        AppRating.init(context, 2, 2);
        Robolectric.buildActivity(Activity.class).setup();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void noPromptBeforeTwoLaunchesAndTwoDays() {
        // The first launch, with empty preferences, shows nothing.
        assertNull(launchAndOpenAScreen());
        // Second launch, but the first one is only a day old.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - DAY_MS).commit();
        // This makes a second launch, but the first launch is only one day old, so there is still
        // no prompt.
        assertNull(launchAndOpenAScreen());
    }

    @Test
    public void promptAfterTwoLaunchesAndTwoDaysAndLaterStartsAgain() {
        // The stored count of 1 makes this init the second launch. The first launch is set two
        // days and one second back, so the day check passes with a margin.
        prefs.edit().putLong("launch_count", 1)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 2 * DAY_MS - 1000).commit();

        AlertDialog prompt = launchAndOpenAScreen();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());

        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral choice resets launch_count to 0, so the count toward the next prompt starts
        // over.
        assertEquals(0, prefs.getLong("launch_count", -1));
        assertTrue(prefs.getBoolean("policy", false));
    }
}

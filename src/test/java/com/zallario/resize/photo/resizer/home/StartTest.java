/*
 * Robolectric tests that follow the app's start from the splash (LoadingActivity) to HomeActivity.
 * Each test builds a splash, lets StartApp.nextScreen grant its permission request and hand back
 * the next started activity, and then builds HomeActivity or PolicyActivity from that intent.
 * Policy acceptance is shared through the "apprater" preferences, either written up front by
 * acceptPolicyBefore or set by clicking the policy screen. The config, when a test serves one,
 * comes from a ConfigServer started on a JSON file before the splash is built.
 */
package com.zallario.resize.photo.resizer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallario.resize.photo.resizer.LoadingActivity;
import com.zallario.resize.photo.resizer.PolicyActivity;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.StartApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import configserver.ConfigServer;

/** App and LoadingActivity run to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so a config file never
     * carries over to the next test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set only by serveConfig. Tests that serve no config leave it null, which is why stopServer
     * checks it before stopping.
     */
    private ConfigServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private void serveConfig(String json) throws Exception {
        // newFile throws if the name already exists in the folder, so serveConfig can run at most
        // once per test.
        File config = folder.newFile("app_config.json");
        Files.write(config.toPath(), json.getBytes());
        server = ConfigServer.start(config);
    }

    private static void acceptPolicyBefore() {
        // commit writes synchronously, so the accepted policy is stored before the splash that
        // follows reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE)
                .edit().putBoolean("policy", true).commit();
    }

    /** Grants the splash's permission request and returns the next screen it opens. */
    private static ShadowActivity.IntentForResult launch(LoadingActivity loading) {
        return StartApp.nextScreen(loading, 8000);
    }

    private static LoadingActivity splash() {
        // setup() takes the activity through create, start, resume and visible in one call.
        return Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    private static HomeActivity home(Intent intent) {
        // The class name is checked first, so a wrong next screen fails here with both names
        // shown, not later inside the build.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void startReachesHomeWithTheConfigLimit() throws Exception {
        serveConfig("{\"convertLimit\": 7}");
        acceptPolicyBefore();

        // The intent the splash started is used to build the home screen, whose preferences should
        // hold the served limit.
        HomeActivity home = home(launch(splash()).intent);

        assertEquals(7, home.prefUtil.getConversionLimit());
    }

    @Test
    public void failedConfigDownloadStillFinishesTheStep() {
        // No server is started, so the config download fails. The home screen must still open, and
        // its limit stays at 0.
        acceptPolicyBefore();

        HomeActivity home = home(launch(splash()).intent);

        assertEquals(0, home.prefUtil.getConversionLimit());
    }

    @Test
    public void leavingTheSplashBeforeItsChecksEndOpensNothing() {
        acceptPolicyBefore();
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        StartApp.grantRequestedPermissions(controller.get());
        // The permission is granted, but the splash is paused, stopped and destroyed before its
        // checks can end. nextScreen must then find no started activity.
        controller.pause().stop().destroy();

        assertNull(StartApp.nextScreen(controller.get(), 1500));
    }

    @Test
    public void declinedPolicyNeverOpensHome() throws Exception {
        serveConfig("{\"convertLimit\": 3}");
        LoadingActivity loading = splash();
        ShadowActivity.IntentForResult policyRequest = launch(loading);
        // Without a stored acceptance, the splash starts the policy screen for a result with
        // request code 1000.
        assertEquals(1000, policyRequest.requestCode);

        Activity policy = Robolectric.buildActivity(PolicyActivity.class, policyRequest.intent).setup().get();
        policy.findViewById(R.id.policy_decline_button).performClick();
        // Hands the policy's result back to the splash's onActivityResult, as Android would once
        // the policy finishes.
        shadowOf(loading).receiveResult(policyRequest.intent, shadowOf(policy).getResultCode(), null);

        assertTrue(policy.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(policy).getResultCode());
        assertNull(StartApp.nextScreen(loading, 1500));
    }

    @Test
    public void acceptedPolicyOpensHomeAndIsNotShownAgain() throws Exception {
        serveConfig("{\"convertLimit\": 3}");
        LoadingActivity loading = splash();
        ShadowActivity.IntentForResult policyRequest = launch(loading);
        assertEquals(PolicyActivity.class.getName(), policyRequest.intent.getComponent().getClassName());

        Activity policy = Robolectric.buildActivity(PolicyActivity.class, policyRequest.intent).setup().get();
        policy.findViewById(R.id.policy_accept_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
        // The splash receives RESULT_OK for the policy request. The next launch on the same splash
        // must then give the home intent.
        shadowOf(loading).receiveResult(policyRequest.intent, Activity.RESULT_OK, null);
        home(launch(loading).intent);

        // Clearing this queue makes the next launch read what the new splash starts, not an
        // activity opened by the home screen just built.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // home's panel
        ShadowActivity.IntentForResult next = launch(splash());
        // The second splash reads the acceptance stored by the click, so it goes straight to home
        // without the policy.
        assertFalse(next.intent.getComponent().getClassName().equals(PolicyActivity.class.getName()));
        home(next.intent);
    }
}

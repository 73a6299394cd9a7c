/*
 * Walks the app from its launch intent as far as it goes on its own. Each pass of start opens the
 * pending intent as an activity, saves the screen, and asks nextScreen for the next started
 * intent, using settle to run the main looper while background work finishes. A PolicyActivity is
 * accepted and its result handed back to the screen that opened it, which then stays the current
 * screen. The walk ends when nothing further starts, at an intent that names no component, or
 * after ten screens.
 */
package com.zallario.resize.photo.resizer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;
import mediaindex.MediaIndex;

/**
 * The README's start command (mvn -B test -Dtest=StartApp; the normal test run leaves it out).
 * Robolectric creates App, then this starts the launcher intent of LoadingActivity with the config
 * server and the media index from stubs/ serving. It plays the user's part only: it grants the
 * permission request and taps accept on the policy screen. It follows each screen the app opens and saves its visible
 * text and a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final File screens = new File("target/screens");
    /**
     * Simple class names of saved screens in order; its size numbers the files and caps the walk.
     */
    private final List<String> passed = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // The phone's media index, which the app's delete goes through.
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        // Started before the app opens any screen and stopped in the finally block even when a
        // screen throws.
        ConfigServer server = ConfigServer.start(ConfigServer.DEFAULT_FILE);
        try {
            screens.mkdirs();
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity caller = null;
            // Wrapping the launch intent like a started activity lets the first screen go through
            // the same loop as later ones.
            ShadowActivity.IntentForResult next = new ShadowActivity.IntentForResult(launch, -1);
            while (next != null && next.intent.getComponent() != null && passed.size() < 10) {
                Activity screen = open(next.intent);
                save(screen);
                if (screen instanceof PolicyActivity) {
                    screen.findViewById(R.id.policy_accept_button).performClick();
                    // Handing the policy screen's result to the screen that started it plays the
                    // system's part of returning a result; the walk then waits on that caller for
                    // what opens next.
                    shadowOf(caller).receiveResult(next.intent,
                            shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                    screen = caller;
                }
                caller = screen;
                // Each screen gets up to 8 s to start the next one.
                next = nextScreen(screen, 8000);
            }
            // A pending intent here means the walk stopped at an intent without a component or at
            // the ten-screen cap.
            if (next != null) {
                System.out.println("Leaves the app with " + next.intent);
            }
        } finally {
            server.stop();
            System.out.println("Screens passed: " + passed + " (saved under " + screens + ")");
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        // Only intents naming an activity class on the test classpath can be opened.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Activity activity = controller.setup().get();
        // The done check never succeeds, so the looper runs for the full 300 ms and startup work
        // has time to post back.
        settle(() -> false, 300);
        return activity;
    }

    /**
     * Idles the main looper until the screen starts another one, granting any permission request
     * on the way (the permission dialog itself is not a screen of the app). Null when nothing
     * more opens in time.
     */
    public static ShadowActivity.IntentForResult nextScreen(Activity screen, long timeoutMillis) {
        ShadowActivity shadow = shadowOf(screen);
        // Each poll answers any pending permission request, drops permission request intents
        // because they are no screen, and succeeds once a real start is queued.
        settle(() -> {
            grantRequestedPermissions(screen);
            ShadowActivity.IntentForResult next;
            while ((next = shadow.peekNextStartedActivityForResult()) != null
                    && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                shadow.getNextStartedActivityForResult();
            }
            return next != null;
        }, timeoutMillis);
        // Consumes the start found above; null when the timeout passed without one.
        return shadow.getNextStartedActivityForResult();
    }

    /** The user's answer to a permission dialog: allow all. */
    public static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A request whose first permission is already granted counts as answered, which also stops
        // the same last request from being answered again on every poll.
        if (request == null || activity.checkSelfPermission(request.requestedPermissions[0])
                == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Granting before the callback lets the activity's own permission checks inside it
        // succeed.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the main looper, letting background threads post to it, until done or timeout. */
    public static void settle(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives background threads time to post results to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops waiting early.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private void save(Activity activity) throws Exception {
        String screen = activity.getClass().getSimpleName();
        // For example, the third saved screen of HomeActivity becomes 03-HomeActivity, with a .png
        // and a .txt file.
        String name = String.format("%02d-%s", passed.size() + 1, screen);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        collectText(decor, text);
        Files.write(new File(screens, name + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        passed.add(screen);
        System.out.println("Screen " + name + ":\n" + text);
    }

    private static void collectText(View view, StringBuilder out) {
        // isShown requires the view and all its ancestors to be visible; only non-empty texts are
        // kept, one per line.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

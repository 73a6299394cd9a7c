/*
 * Drives the home screen end to end for the conversion and converted-file menu tests. The
 * constructor prepares the shared environment: it grants permissions, makes AsyncTasks synchronous
 * and empties the FileProvider cache. start builds HomeActivity and clears what it launched. The
 * other helpers either seed files and database records or find views by their visible text and
 * click them. Every step that touches the UI ends with idle, so posted work has run before the
 * next lookup.
 */
package com.zallario.resize.photo.resizer.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.data.ConvertedFileDatabaseManager;
import com.zallario.resize.photo.resizer.data.models.ConvertedFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Starts the home screen through App's graph and taps through its sheets and dialogs, for the
 * conversion and converted-file menu tests. AsyncTasks run their background part at once.
 */
class ConvertTestSupport {

    /**
     * The manager is a process-wide instance, so records written here are the same ones the home
     * screen reads once started.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final ConvertedFileDatabaseManager db = ConvertedFileDatabaseManager.getInstance();
    /**
     * Stay null until start runs, so every helper that touches the screen needs start first.
     */
    ActivityController<HomeActivity> controller;
    HomeActivity activity;
    HomeFragment fragment;

    ConvertTestSupport() {
        // Granted up front so the app's checks for storage and camera find them already given.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Only the background step becomes synchronous; results posted back to the main thread
        // still wait for the looper, which is why UI steps are followed by idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps the roots it read in a static cache, but each test has its own folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    void start(int convertLimit) {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        fragment = HomeActivity.getFragment();
        // The limit is written as JSON config text, for example start(3) stores
        // {"convertLimit":3}.
        activity.prefUtil.setAppConfig("{\"convertLimit\":" + convertLimit + "}");
        idle();
        // Launches made during startup, both plain ones and those awaiting a result, are drained
        // here. A test's next started-activity lookup then sees only what its own taps start. The
        // loop below discards entries until the queue returns null.
        shadowOf(app).clearNextStartedActivities();
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ;
    }

    /**
     * Advances the main looper's clock by 50 ms and runs what falls due, so short posted delays
     * complete while anything scheduled further out stays queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    File outputFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Documents/Photo Resizer");
    }

    /**
     * A JPEG of the given size with some detail, so quality changes its length.
     */
    static File image(File folder, String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 120, 200));
        Paint paint = new Paint();
        // Draws a circle every 7 pixels across. For width 60 and height 40 that is x = 0, 7, ...,
        // 56, nine circles, and the one at x = 7 sits at y = 91 % 40 = 11.
        for (int i = 0; i < width; i += 7) {
            paint.setColor(Color.rgb(i % 256, (i * 3) % 256, 90));
            canvas.drawCircle(i, (i * 13) % height, 11, paint);
        }
        // Creates the folder when missing; a file of the same name is overwritten by the stream
        // below.
        folder.mkdirs();
        File file = new File(folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * Reads only the header: with inJustDecodeBounds the decode gives no bitmap but fills outWidth
     * and outHeight in the returned options.
     */
    static BitmapFactory.Options bounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options;
    }

    ConvertedFile record(String name, int status, boolean withFile) throws IOException {
        // Without withFile the record points at a path that does not exist, giving a done record
        // with no output on disk.
        File file = withFile ? image(outputFolder(), name + ".jpg", 60, 40) : new File(outputFolder(), name + ".jpg");
        // The insert takes no status, so it is set on the returned record and written back with a
        // second update.
        ConvertedFile record = db.insertNewConvertedFile(file.getPath(), "jpg", name);
        record.setStatus(status);
        db.updateConvertedFile(record);
        return record;
    }

    /**
     * Linear scan by output name over every stored record; gives the first match, or null once the
     * record is gone.
     */
    ConvertedFile stored(String name) {
        for (Object item : db.getAllConvertedFiles()) {
            if (name.equals(((ConvertedFile) item).getOutputName())) return (ConvertedFile) item;
        }
        return null;
    }

    /**
     * The + button, then the picker's answer with the file's path.
     */
    void pick(File file) {
        ArrayList<String> docs = new ArrayList<>();
        docs.add(file.getPath());
        pick(new Intent().putStringArrayListExtra("SELECTED_DOCS", docs));
    }

    /**
     * The + button, then the picker's answer as given.
     */
    void pick(Intent answer) {
        fragment.addNewFileFab.performClick();
        idle();
        // The click must have started an activity for result. Its request is answered with
        // RESULT_OK and the given intent; if nothing was started, the lookup returns null and
        // .intent throws.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, answer);
        idle();
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null once the most recent dialog has been dismissed, so callers can tell whether a sheet
        // or prompt is still up.
        return dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /**
     * Depth-first, parent before children, appending into the given list and returning it so calls
     * can be chained.
     */
    static List<View> views(View root, List<View> into) {
        into.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) views(((ViewGroup) root).getChildAt(i), into);
        }
        return into;
    }

    static TextView text(View root, CharSequence text) {
        for (View view : views(root, new ArrayList<>())) {
            // Matches exact text after toString, so styled text counts by its characters alone;
            // hidden views are skipped and the first hit in tree order wins.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text.toString())) return (TextView) view;
        }
        return null;
    }

    /**
     * Taps the view showing the text, or its nearest clickable parent.
     */
    static void tap(View root, CharSequence text) {
        // Throws a NullPointerException when no shown view has the text. Otherwise it climbs
        // parents until a clickable one, since the text may sit in a label whose container takes
        // the click.
        View view = text(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /**
     * Types a name in the shown input dialog and confirms it.
     */
    void enterName(String name) {
        View dialog = dialogView();
        for (View view : views(dialog, new ArrayList<>())) {
            // Every EditText in the dialog gets the same name, so a dialog with a single input is
            // assumed.
            if (view instanceof EditText) ((EditText) view).setText(name);
        }
        // Confirms through the button labelled with the ok string; tap idles afterwards.
        tap(dialog, app.getString(R.string.ok));
    }
}

/*
 * Tests the home screen's conversions from a picked file to a stored record and an output file,
 * using ConvertTestSupport to start the screen, pick files, enter names and read the database.
 * Each test picks a file, taps a menu entry in the shown dialog, enters an output name, and checks
 * the written file's size, dimensions or type together with the stored record. Other tests cover a
 * name already taken, handing a file to another installed app, unsupported input, a permission
 * denial after a restore, and the conversion limit, whose 24-hour window is moved with Joda's
 * clock offset.
 */
package com.zallario.resize.photo.resizer.home;

import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.bounds;
import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.dialogView;
import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.idle;
import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.image;
import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.tap;
import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.priridex.premium.zallario.otherPlans.ActivityOtherPlans;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.data.models.ConvertedFile;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertFileTest {

    /**
     * One helper per test, holding the app, activity, controller, fragment and database the tests
     * read.
     */
    private final ConvertTestSupport home = new ConvertTestSupport();

    @After
    public void tearDown() {
        // Resets the Joda clock offset set by the limit test, so no later test runs shifted.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Finds the stored record by its output name and requires it to be completed with exactly this
     * output file.
     */
    private void assertCompleted(String name, File output) {
        ConvertedFile record = home.stored(name);
        assertTrue(record.isCompleted());
        assertEquals(output, record.getOutputFile());
    }

    @Test
    public void compress75WritesAJpegAtQuality41AndNotifiesWhenInBackground() throws Exception {
        home.start(3);
        File source = image(home.app.getCacheDir(), "photo.jpg", 400, 300);
        home.pick(source);
        tap(dialogView(), home.app.getString(R.string.compress_75));
        // The user leaves the app before the conversion ends.
        home.controller.pause();
        home.enterName("small");

        File output = new File(home.outputFolder(), "small.jpg");
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        // The expected size comes from encoding the same decoded image at quality 41; only byte
        // counts are compared, not contents.
        BitmapFactory.decodeFile(source.getPath()).compress(Bitmap.CompressFormat.JPEG, 41, expected);
        assertEquals(expected.size(), output.length());
        assertCompleted("small", output);
        List<Notification> notifications = shadowOf((NotificationManager) home.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("small.jpg " + home.app.getString(R.string.is_completed), shadowOf(notifications.get(0)).getContentText().toString());
    }

    @Test
    public void aTakenOutputNameIsAskedAgainAndNothingIsOverwritten() throws Exception {
        home.start(3);
        home.pick(image(home.app.getCacheDir(), "photo.jpg", 400, 300));
        tap(dialogView(), home.app.getString(R.string.compress_75));
        home.enterName("small");
        File output = new File(home.outputFolder(), "small.jpg");
        // The second image is 40 by 30 and compressed at another level, so an unchanged length
        // shows the first file was kept.
        long length = output.length();

        home.pick(image(home.app.getCacheDir(), "other.jpg", 40, 30));
        tap(dialogView(), home.app.getString(R.string.compress_25));
        home.enterName("small");

        assertEquals(length, output.length());
        // This is still the single record of the first conversion, and the name prompt is shown
        // again.
        assertEquals(1, home.db.getAllConvertedFiles().size());
        assertNotNull(text(dialogView(), home.app.getString(R.string.enter_output_name)));
    }

    @Test
    public void moreConversionsHandsThePickedFileToTheInstalledConverter() throws Exception {
        PackageInfo converter = new PackageInfo();
        converter.packageName = "com.zenvafen.imageconverter";
        // Installing a package with this name makes the converter count as installed.
        shadowOf(home.app.getPackageManager()).installPackage(converter);
        home.start(3);
        File source = image(home.app.getCacheDir(), "photo.jpg", 40, 30);
        home.pick(source);
        tap(dialogView(), home.app.getString(R.string.more_conversions_menu));

        Intent send = shadowOf(home.app).getNextStartedActivity();
        assertEquals("com.zenvafen.imageconverter.LoadingActivity", send.getComponent().getClassName());
        try (InputStream in = home.app.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            // The stream behind EXTRA_STREAM must yield as many bytes as the source file has.
            assertEquals(source.length(), in.available());
        }
    }

    @Test
    public void resizeWritesTheSizeEnteredWidthFirst() throws Exception {
        home.start(3);
        home.pick(image(home.app.getCacheDir(), "photo.jpg", 400, 300));
        tap(dialogView(), home.app.getString(R.string.resize_image));

        View dialog = dialogView();
        EditText width = dialog.findViewById(R.id.custom_dialog_resize_width);
        EditText height = dialog.findViewById(R.id.custom_dialog_resize_height);
        width.setText("200");
        // The height follows the image's aspect until the user changes it.
        assertEquals("150", height.getText().toString());
        // Typing a height overrides the aspect, so the output is 200 by 50.
        height.setText("50");
        dialog.findViewById(R.id.custom_dialog_resize_positive).performClick();
        // Idling runs the work the positive button posted before the name prompt is used.
        idle();
        home.enterName("wide");

        File output = new File(home.outputFolder(), "wide.jpg");
        assertEquals(200, bounds(output).outWidth);
        assertEquals(50, bounds(output).outHeight);
        assertCompleted("wide", output);
    }

    @Test
    public void cropCopiesTheCroppedImageIntoTheOutputFolder() throws Exception {
        home.start(3);
        home.pick(image(home.app.getCacheDir(), "photo.jpg", 400, 300));
        tap(dialogView(), home.app.getString(R.string.crop_image));
        home.enterName("cut");

        // Cropping starts the library's CropImageActivity for a result; the test runs that
        // activity itself and passes its result back.
        ShadowActivity.IntentForResult crop = shadowOf(home.activity).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The crop frame starts 10 % in from each side.
        cropper.findViewById(android.R.id.button1).performClick();
        shadowOf(home.activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();

        File output = new File(home.outputFolder(), "cut.jpg");
        // Ten percent off each side of 400 by 300 leaves 400 − 80 = 320 by 300 − 60 = 240.
        assertEquals(320, bounds(output).outWidth);
        assertEquals(240, bounds(output).outHeight);
        assertCompleted("cut", output);
    }

    @Test
    public void anUnsupportedFileShowsItsDialogAndAnUndecodableImageEndsWithoutARecord() throws Exception {
        home.start(3);
        File notes = new File(home.app.getCacheDir(), "notes.txt");
        try (FileWriter writer = new FileWriter(notes)) {
            writer.write("not an image");
        }
        home.pick(notes);

        assertNotNull(text(dialogView(), home.app.getString(R.string.not_support_format)));

        File broken = new File(home.app.getCacheDir(), "broken.jpg");
        // Under a .jpg name the same bytes get the conversion menu, but decoding fails, so no
        // record and no output file are left.
        assertTrue(notes.renameTo(broken));
        home.pick(broken);
        tap(dialogView(), home.app.getString(R.string.compress_75));
        home.enterName("broken");

        assertEquals(0, home.db.getAllConvertedFiles().size());
        assertFalse(new File(home.outputFolder(), "broken.jpg").exists());
    }

    @Test
    public void aPickedContentUriIsConverted() throws Exception {
        home.start(3);
        File source = image(home.app.getCacheDir(), "photo.jpg", 40, 30);
        // FileProvider gives a content URI under the authority of the package name plus .provider,
        // so the app reads the image through the content resolver.
        home.pick(new Intent().setData(FileProvider.getUriForFile(home.app, home.app.getPackageName() + ".provider", source)));
        tap(dialogView(), home.app.getString(R.string.compress_75));
        home.enterName("shared");

        assertCompleted("shared", new File(home.outputFolder(), "shared.jpg"));
    }

    @Test
    public void resizingAPngWritesAPng() throws Exception {
        home.start(3);
        File png = new File(home.app.getCacheDir(), "icon.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // The PNG is made by re-encoding a 40 by 30 JPEG at full quality.
            BitmapFactory.decodeFile(image(home.app.getCacheDir(), "photo.jpg", 40, 30).getPath()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home.pick(png);
        tap(dialogView(), home.app.getString(R.string.resize_image));
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.custom_dialog_resize_width)).setText("20");
        // Only the width is typed; the height keeps its aspect value, 20 × 30 / 40 = 15.
        dialog.findViewById(R.id.custom_dialog_resize_positive).performClick();
        idle();
        home.enterName("icon");

        // The output keeps the PNG type of the source.
        assertEquals("image/png", bounds(new File(home.outputFolder(), "icon.png")).outMimeType);
    }

    @Test
    public void aDeniedRequestAdvisesOnceAndItsButtonOpensTheAppSettingsAfterARestore() {
        home.start(3);
        Bundle state = new Bundle();
        // Taking the activity to destroy after saving its state lets the next build restore from
        // that bundle.
        home.controller.pause().saveInstanceState(state).stop().destroy();
        // A new process holds no statics.
        ReflectionHelpers.setStaticField(HomeFragment.class, "activity", null);
        Robolectric.buildActivity(HomeActivity.class).setup(state);
        idle();
        // The count before the denial lets the assertion require exactly one new dialog.
        int shown = ShadowDialog.getShownDialogs().size();

        // Denies the request code used for a file arriving by intent.
        HomeActivity.getFragment().onRequestPermissionsResult(HomeFragment.REQUEST_STORAGE_PERMISSION_FROM_INCOMING_INTENT,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // Clears earlier starts so the next started activity is the one from the settings button.
        shadowOf(home.app).clearNextStartedActivities();
        tap(dialogView(), home.app.getString(R.string.go_to_app_setting));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home.app).getNextStartedActivity().getAction());
    }

    @Test
    public void theLimitBlocksAfterConvertLimitUsesUntil24HoursPass() throws Exception {
        home.start(1);
        home.pick(image(home.app.getCacheDir(), "photo.jpg", 40, 30));
        tap(dialogView(), home.app.getString(R.string.compress_50));
        home.enterName("once");

        home.fragment.addNewFileFab.performClick();
        idle();
        // No activity is started for a result once the limit is reached; the warning dialog shows
        // instead.
        assertNull(shadowOf(home.activity).getNextStartedActivityForResult());
        String warning = home.app.getString(R.string.convert_limit_warning, 1);
        assertNotNull(text(dialogView(), warning));
        // Its OK opens the other-plans panel.
        tap(dialogView(), home.app.getString(R.string.ok));
        assertEquals(ActivityOtherPlans.class.getName(), shadowOf(home.app).getNextStartedActivity().getComponent().getClassName());

        // Joda time now runs 23 h 59 min ahead of the conversion, still inside the 24-hour window.
        DateTimeUtils.setCurrentMillisOffset(TimeUnit.HOURS.toMillis(23) + TimeUnit.MINUTES.toMillis(59));
        home.controller.pause().resume();
        home.fragment.addNewFileFab.performClick();
        idle();
        assertNotNull(text(dialogView(), warning));
        tap(dialogView(), home.app.getString(R.string.ok));

        // At 24 h the window has passed and the tap starts an activity for a result again.
        DateTimeUtils.setCurrentMillisOffset(TimeUnit.HOURS.toMillis(24));
        home.controller.pause().resume();
        home.fragment.addNewFileFab.performClick();
        idle();
        assertNotNull(shadowOf(home.activity).getNextStartedActivityForResult());
    }
}

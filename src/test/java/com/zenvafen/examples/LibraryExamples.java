/*
 * Robolectric examples for four library components, run with native graphics so that views draw
 * real pixels. Each test shows one component inside HostActivity, taps its controls, and asserts
 * which callbacks the host heard and what the views show. ExampleApp supplies the language
 * presenter and collects its premium hand-offs in premiumBanners. Tests that save a screenshot
 * render the component's root view to a PNG.
 */
package com.zenvafen.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.ads.videorewards.VideoRewardDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.R;
import com.zenvafen.helper.ReturnToApplicationDialog;
import com.zenvafen.helper.UnlockDictionaryDialog;
import com.zenvafen.helper.languageselection.LanguageSelectionInjector;
import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.languageselection.view.LanguageSelectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * How an app uses the four library parts that no screen of this app opens. Each example plays the
 * caller: the Application hands out the language presenter, the host activity implements the
 * listener the component casts to. Each saves what it shows under target/examples/.
 * Run: mvn -B test -Dtest=LibraryExamples
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LibraryExamples.ExampleApp.class)
public class LibraryExamples {

    /** The caller's Application: the language fragment asks it for a presenter. */
    public static class ExampleApp extends Application implements LanguageSelectionInjector {
        /**
         * Holds only the most recent presenter, since each request builds a new one.
         */
        LanguageSelectionPresenter presenter;
        /**
         * Receives every activity the presenter passes to its callback. The auto-detect test
         * counts these to see an unpaid user sent to premium.
         */
        final List<Activity> premiumBanners = new ArrayList<>();

        @Override
        public LanguageSelectionPresenter getLanguageSelectionPresenter() {
            // A new presenter is built on every call, with premiumBanners::add as its callback.
            presenter = new LanguageSelectionPresenter(this, false, premiumBanners::add);
            return presenter;
        }
    }

    /** The caller's activity: it hears every component it shows. */
    public static class HostActivity extends AppCompatActivity implements
            LanguageSelectionFragment.LanguageSelectionFragmentListener,
            UnlockDictionaryDialog.UnlockDictionaryDialogListener,
            ReturnToApplicationDialog.ReturnToApplicationDialogListener,
            VideoRewardDialog.VideoRewardDialogListener {
        /**
         * Callback names in arrival order, so tests can assert exact sequences such as
         * List.of("unlock").
         */
        final List<String> heard = new ArrayList<>();

        @Override public void onCreate(android.os.Bundle state) {
            // AppCompatActivity requires an AppCompat theme, and it must be set before
            // super.onCreate so the window and views are built with it.
            setTheme(R.style.Theme_AppCompat_Light);
            super.onCreate(state);
        }
        @Override public void onSelectedFromLanguage() { heard.add("from"); }
        @Override public void onSelectedToLanguage() { heard.add("to"); }
        @Override public void finishLanguageSelection() { heard.add("finish"); }
        @Override public void finishSearch() { heard.add("finishSearch"); }
        @Override public void onPositiveUnlockDictionaryDialog() { heard.add("unlock"); }
        @Override public void onPositiveReturnDialog() { heard.add("return"); }
        @Override public void onVideoRewarded() { heard.add("rewarded"); }
        @Override public void onGoPremiumFromVideoReward() { heard.add("premium"); }
    }

    /**
     * A field initializer. JUnit makes a new instance for each test, so every test gets a fresh
     * host with an empty heard list.
     */
    private final HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(View root, String name) throws Exception {
        // The view must already be laid out, because createBitmap throws for a width or height of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The light grey fill shows which parts of the view are transparent.
        bitmap.eraseColor(Color.LTGRAY);
        root.draw(new Canvas(bitmap));
        File file = new File("target/examples/" + name + ".png");
        // The path is relative to the working directory, and a failed mkdirs is not checked, so a
        // failure shows up as an exception from the stream.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private LanguageSelectionFragment showLanguages(boolean inVoiceToVoice) {
        LanguageSelectionFragment fragment = LanguageSelectionFragment.create(
                LanguageSelectionPresenter.FROM_LANGUAGE, inVoiceToVoice, true);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, LanguageSelectionFragment.TAG).commitNow();
        idle();
        return fragment;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.all_languages_recycler_view);
    }

    private static void tapRow(Fragment fragment, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // near the top can be tapped this way.
        list(fragment).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void languageSelection_listsSelectsFiltersAndSwaps() throws Exception {
        LanguageSelectionFragment fragment = showLanguages(false);
        // Rows: auto-detect, my location, then the eight languages.
        assertEquals(10, list(fragment).getAdapter().getItemCount());
        assertEquals("English", text(fragment, R.id.from_language_text_view));
        assertEquals("Spanish", text(fragment, R.id.to_language_text_view));
        save(fragment.requireView(), "language_selection");

        // Position 4 is the third language, after the auto-detect and location rows at 0 and 1.
        tapRow(fragment, 4); // French
        assertEquals("French", text(fragment, R.id.from_language_text_view));
        assertTrue(host.heard.contains("from") && host.heard.contains("finish"));
        // After a selection, the recent languages card is shown.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.recent_languages_card_view).getVisibility());

        fragment.searchLanguage("ger");
        idle();
        // Three rows are left: the two fixed rows plus German, which is why German is tapped at
        // position 2.
        assertEquals(3, list(fragment).getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.recent_languages_card_view).getVisibility());
        tapRow(fragment, 2); // German, the only match
        assertTrue(host.heard.contains("finishSearch"));
        // Choosing from the search restores the full list of ten rows.
        assertEquals(10, list(fragment).getAdapter().getItemCount());

        fragment.requireView().findViewById(R.id.swap_image_view).performClick();
        // idleFor moves the looper clock ahead one second, so delayed tasks from the swap run too,
        // which idle() alone would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Before the swap, the from side held German (chosen from the search) and the to side
        // Spanish. The swap exchanges them.
        assertEquals("Spanish", text(fragment, R.id.from_language_text_view));
        assertEquals("German", text(fragment, R.id.to_language_text_view));
        assertTrue(host.heard.contains("to"));
    }

    @Test
    public void languageSelection_autoDetectRules() {
        LanguageSelectionFragment fragment = showLanguages(false);
        ExampleApp app = (ExampleApp) host.getApplication();
        // Auto-detect is premium: an unpaid user is handed to the premium banner.
        tapRow(fragment, 0);
        assertEquals(1, app.premiumBanners.size());
        // The from language stays English, because an unpaid user cannot pick auto-detect.
        assertEquals("English", text(fragment, R.id.from_language_text_view));

        // The language to translate into can't be auto-detected: its list has no auto row, and
        // choosing the other side's language swaps the two.
        fragment.requireView().findViewById(R.id.to_language_layout).performClick();
        idle();
        // Nine rows: the location row plus the eight languages, with no auto row.
        assertEquals(9, list(fragment).getAdapter().getItemCount());
        tapRow(fragment, 1); // English
        assertEquals("English", text(fragment, R.id.to_language_text_view));
        // English was already the from language, so the two sides swap and Spanish moves to the
        // from side.
        assertEquals("Spanish", text(fragment, R.id.from_language_text_view));
    }

    @Test
    public void languageSelection_geoDetect() {
        // Permissions are denied before the fragment is shown, so tapping the location row has to
        // ask for them.
        shadowOf(host.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LanguageSelectionFragment fragment = showLanguages(true);
        // Voice to voice: no auto row, so the location row comes first.
        tapRow(fragment, 0);
        // Robolectric shows no permission dialog, so the test delivers the result itself, with
        // both location permissions denied.
        fragment.onRequestPermissionsResult(0, new String[0], new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // After the denial, the location row is gone and only the eight languages remain.
        assertEquals(8, list(fragment).getAdapter().getItemCount());

        shadowOf(host.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(host.getApplication().getSystemService(TelephonyManager.class))
                .setNetworkCountryIso("de");
        // With the permissions granted and the network country set to "de", the location lookup is
        // run again and German becomes the from language.
        fragment.askForLocalizedLanguage();
        idle();
        assertEquals("German", text(fragment, R.id.from_language_text_view));
    }

    private View showDialog(DialogFragment dialog, String tag) {
        dialog.show(host.getSupportFragmentManager(), tag);
        idle();
        // getDialog is null until the show transaction has run, which is why idle() comes first.
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void unlockDictionaryDialog() throws Exception {
        UnlockDictionaryDialog dialog = UnlockDictionaryDialog.create("Pocket Dictionary", DialogStyle.ZALLARIO);
        View root = showDialog(dialog, UnlockDictionaryDialog.TAG);
        // The name passed to create appears in the message.
        assertEquals("Connect the dictionary with Pocket Dictionary to unlock it.",
                ((TextView) root.findViewById(R.id.dialog_unlockDictionary_textView_message)).getText().toString());
        save(root, "unlock_dictionary_dialog");

        root.findViewById(R.id.dialog_unlockDictionary_linearLayout_positive).performClick();
        idle();
        assertEquals(List.of("unlock"), host.heard);
        // The positive button called the host once and removed the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void returnToApplicationDialog() throws Exception {
        ReturnToApplicationDialog dialog = ReturnToApplicationDialog.create(
                android.R.string.ok, false, DialogStyle.PRIRIDEX, "Photo Editor");
        View root = showDialog(dialog, ReturnToApplicationDialog.TAG);
        assertEquals("Done! Go back to Photo Editor to go on.",
                ((TextView) root.findViewById(R.id.return_content_text)).getText().toString());
        // The native ad layout is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.native_ad_layout).getVisibility());
        save(root, "return_to_application_dialog");
        // Back leaves it open: the positive button is the only way out.
        dialog.getDialog().onBackPressed();
        idle();
        assertTrue(dialog.getDialog().isShowing());

        root.findViewById(R.id.dialog_return_linearLayout_positive).performClick();
        idle();
        assertEquals(List.of("return"), host.heard);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void videoRewardDialog_showsNotAvailableWhenTheVideoFails() throws Exception {
        // In tests no reward video loads, so the dialog ends in its not-available state: that text
        // shows, and the watch text and progress bar are hidden.
        VideoRewardDialog dialog = VideoRewardDialog.create("reward-ad-unit");
        View root = showDialog(dialog, VideoRewardDialog.TAG);
        assertEquals(View.VISIBLE, root.findViewById(com.zenvafen.ads.R.id.textViewVideoNotAvailable).getVisibility());
        assertEquals(View.GONE, root.findViewById(com.zenvafen.ads.R.id.textViewWatchVideo).getVisibility());
        assertEquals(View.GONE, root.findViewById(com.zenvafen.ads.R.id.progressBarLoading).getVisibility());
        save(root, "video_reward_dialog");

        root.findViewById(com.zenvafen.ads.R.id.textViewPremium).performClick();
        idle();
        // The premium text reaches the host as "premium" and closes the dialog. No reward callback
        // is heard.
        assertEquals(List.of("premium"), host.heard);
        assertFalse(dialog.isAdded());
    }
}

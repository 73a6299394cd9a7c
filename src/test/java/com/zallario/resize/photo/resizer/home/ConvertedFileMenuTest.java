/*
 * Checks the sheet that opens when a converted file's row is tapped: which menu it shows for a
 * done, failed or missing file, and what rename, delete, retry, preview, share and the two
 * hand-off items do. Each test seeds records, or runs a real conversion through
 * ConvertTestSupport, starts the home screen, then taps row and item by their visible text. Item
 * titles come from the same menu resources the app inflates, so the tests follow the strings.
 * Results are read back from the database, the output folder, the list and the intents the app
 * started.
 */
package com.zallario.resize.photo.resizer.home;

import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.dialogView;
import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.image;
import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.tap;
import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.text;
import static com.zallario.resize.photo.resizer.home.ConvertTestSupport.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.data.models.ConvertedFile;
import com.zallario.resize.photo.resizer.moreconversion.MoreConversionActivity;
import com.zallario.resize.photo.resizer.searchimage.SearchImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import mediaindex.MediaIndex;

/**
 * Native graphics are needed because the support helper draws and JPEG-encodes real bitmaps, and
 * the share check compares real file lengths.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertedFileMenuTest {

    /**
     * JUnit builds a new instance per test, so each test gets a fresh support object, and with it
     * fresh permissions and an emptied FileProvider cache.
     */
    private final ConvertTestSupport home = new ConvertTestSupport();

    private Menu menu(int menuRes) {
        // A PopupMenu with no anchor serves only as a Menu to inflate into; it is never shown.
        Menu menu = new PopupMenu(home.activity, null).getMenu();
        home.activity.getMenuInflater().inflate(menuRes, menu);
        return menu;
    }

    /**
     * Taps the row of the record, then the item of the sheet that opens.
     */
    private void choose(ConvertedFile record, int menuRes, int itemId) {
        tap(home.fragment.fileRecyclerView, record.getOutputFileName());
        // The sheet item is found by the title from the menu resource, so this relies on the sheet
        // showing titles verbatim.
        tap(dialogView(), menu(menuRes).findItem(itemId).getTitle());
    }

    private List<String> sheetItems() {
        List<String> items = new ArrayList<>();
        for (View view : views(dialogView(), new ArrayList<>())) {
            // Only clickable TextViews count as items, in tree order, so comparing with titles
            // checks both which entries appear and their order.
            if (view instanceof TextView && view.isClickable()) items.add(((TextView) view).getText().toString());
        }
        return items;
    }

    private List<String> titles(int menuRes) {
        List<String> titles = new ArrayList<>();
        Menu menu = menu(menuRes);
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    @Test
    public void theMenuFollowsTheRecordsState() throws Exception {
        ConvertedFile done = home.record("done", ConvertedFile.STATUS_DONE, true);
        ConvertedFile failed = home.record("failed", ConvertedFile.STATUS_FAILED, true);
        // DONE but with no file on disk; the third check expects the file-not-found menu for it.
        ConvertedFile missing = home.record("missing", ConvertedFile.STATUS_DONE, false);
        home.start(3);

        tap(home.fragment.fileRecyclerView, done.getOutputFileName());
        assertEquals(titles(R.menu.menu_converted_file), sheetItems());
        // Dismissed before the next tap so dialogView reads the new sheet and not this one.
        ShadowDialog.getLatestDialog().dismiss();
        tap(home.fragment.fileRecyclerView, failed.getOutputFileName());
        assertEquals(titles(R.menu.menu_retry_convert_file), sheetItems());
        ShadowDialog.getLatestDialog().dismiss();
        tap(home.fragment.fileRecyclerView, missing.getOutputFileName());
        assertEquals(titles(R.menu.menu_file_not_found), sheetItems());
    }

    @Test
    public void renameMovesFileAndRecordUnlessTheNameIsTaken() throws Exception {
        ConvertedFile first = home.record("first", ConvertedFile.STATUS_DONE, true);
        home.record("taken", ConvertedFile.STATUS_DONE, true);
        home.start(3);

        choose(first, R.menu.menu_converted_file, R.id.menu_rename);
        // Rename prompts for a name, which enterName fills in and confirms.
        home.enterName("renamed");
        File renamed = new File(home.outputFolder(), "renamed.jpg");
        assertFalse(new File(home.outputFolder(), "first.jpg").exists());
        assertTrue(renamed.exists());
        // Read again from the database, since the object from record() still holds the old path.
        assertEquals(renamed, home.stored("renamed").getOutputFile());

        choose(home.stored("renamed"), R.menu.menu_converted_file, R.id.menu_rename);
        home.enterName("taken");
        // The string resource is parsed as HTML and flattened to plain text so it can match the
        // shown label character for character.
        String warning = Html.fromHtml(home.app.getString(R.string.name_is_taken_select_new_name, "taken")).toString();
        assertNotNull(text(dialogView(), warning));
        // The rejected rename leaves the earlier file in place.
        assertTrue(renamed.exists());
    }

    @Test
    public void deleteRemovesFileRecordAndRow() throws Exception {
        // Registers MediaIndex under the MediaStore authority so media-store calls made during
        // conversion and delete have a provider to answer them.
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        home.start(3);
        // A 40×30 source goes through the real picker flow, the compress-50 option and the name
        // prompt, so the record and its output come from an actual conversion.
        home.pick(image(home.app.getCacheDir(), "photo.jpg", 40, 30));
        tap(dialogView(), home.app.getString(R.string.compress_50));
        home.enterName("gone");
        ConvertedFile record = home.stored("gone");

        choose(record, R.menu.menu_converted_file, R.id.menu_delete);
        // Delete asks for confirmation; OK carries it out.
        tap(dialogView(), home.app.getString(R.string.ok));

        assertFalse(record.getOutputFile().exists());
        assertNull(home.stored("gone"));
        // The row is gone from the list as well, not only from disk and database.
        assertNull(text(home.fragment.fileRecyclerView, record.getOutputFileName()));
    }

    @Test
    public void retryRestartsAFailedRecord() throws Exception {
        ConvertedFile record = home.record("again", ConvertedFile.STATUS_FAILED, true);
        home.start(3);

        // With AsyncTasks synchronous and tap idling, the retried conversion has finished by the
        // time choose returns.
        choose(record, R.menu.menu_retry_convert_file, R.id.menu_retry);

        assertTrue(home.stored("again").isCompleted());
    }

    @Test
    public void previewAndShareCarryTheFilesContentUri() throws Exception {
        ConvertedFile record = home.record("shown", ConvertedFile.STATUS_DONE, true);
        home.start(3);

        choose(record, R.menu.menu_converted_file, R.id.menu_preview);
        // The started intent carries the real one in EXTRA_INTENT, as a chooser does, so action
        // and data are read from that inner intent.
        Intent view = shadowOf(home.app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertContentOf(record, view.getData());

        choose(record, R.menu.menu_converted_file, R.id.menu_share);
        Intent send = shadowOf(home.app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertContentOf(record, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private void assertContentOf(ConvertedFile record, Uri uri) throws Exception {
        // The URI must use the app's own authority, its package name plus ".provider".
        assertEquals(home.app.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = home.app.getContentResolver().openInputStream(uri)) {
            // Opening it through the resolver shows the provider maps the URI back to the file;
            // the count from available() is compared with the file's length.
            assertEquals(record.getOutputFile().length(), in.available());
        }
    }

    @Test
    public void theHandOffScreensOpenTheStoreAndClose() throws Exception {
        ConvertedFile record = home.record("more", ConvertedFile.STATUS_DONE, true);
        home.start(3);

        // Convert and search-by-image each start a hand-off screen, checked in turn by handOff.
        choose(record, R.menu.menu_converted_file, R.id.menu_convert);
        handOff(MoreConversionActivity.class, "com.zenvafen.imageconverter");
        choose(record, R.menu.menu_converted_file, R.id.menu_search_by_image);
        handOff(SearchImageActivity.class, "com.applifex.search.images.photo.recognition");
    }

    /**
     * Checks that the started intent targets the screen, then builds that screen from the same
     * intent. Tapping download must open a market details link for the given package, and tapping
     * the decline button must finish the screen.
     */
    private void handOff(Class<? extends Activity> screen, String storePackage) {
        Intent intent = shadowOf(home.app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        activity.findViewById(R.id.download_image_converter).performClick();
        assertEquals("market://details?id=" + storePackage, shadowOf(home.app).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.more_conversions_no).performClick();
        assertTrue(activity.isFinishing());
    }
}

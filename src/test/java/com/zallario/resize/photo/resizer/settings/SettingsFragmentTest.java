/*
 * Robolectric tests of the settings screen. SettingsActivity hosts the SettingsFragment tagged
 * "Settings", whose cards sit in the RecyclerView mal_recyclerview. After forcing a layout, the
 * helpers read cards and rows by their child position. Helpers need open() first, and idle() again
 * after any change, because cards exist only once the looper has run and the list is laid out. The
 * tests cover how the premium flag changes the cards and banners, and how the folder chooser
 * dialog, tagged "storagechooser", stores the chosen path.
 */
package com.zallario.resize.photo.resizer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<SettingsActivity> controller;
    private SettingsFragment fragment;

    private void open() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Fragment transactions and other work are posted to the main looper, so they run here
        // before the fragment is looked up by tag.
        idle();
        fragment = (SettingsFragment) controller.get().getSupportFragmentManager().findFragmentByTag("Settings");
    }

    private void idle() {
        // In Robolectric's paused looper, posted work runs only when the test idles the looper, so
        // every UI change is followed by idle().
        shadowOf(Looper.getMainLooper()).idle();
        View root = controller.get().getWindow().getDecorView();
        // RecyclerView adds child views only during layout, so without this exact 1080x1920 pass,
        // getChildCount would be 0 and no card could be read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private ViewGroup card(int index) {
        RecyclerView list = fragment.getView().findViewById(R.id.mal_recyclerview);
        // The index counts attached children, which matches the adapter position only because the
        // list is never scrolled. A card outside the 1080x1920 layout is not attached and gives
        // null.
        return (ViewGroup) list.getChildAt(index);
    }

    private List<String> cardTitles() {
        RecyclerView list = fragment.getView().findViewById(R.id.mal_recyclerview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) card(i).findViewById(R.id.mal_list_card_title)).getText().toString());
        }
        return titles;
    }

    private View row(int card, int row) {
        // The first index picks the card and the second the row inside its mal_list_card_items
        // container. For example, row(0, 0) is the first row of the general card.
        return ((ViewGroup) card(card).findViewById(R.id.mal_list_card_items)).getChildAt(row);
    }

    @Test
    public void premiumCardAndBannersFollowThePremiumFlag() {
        open();

        // Without premium there are four cards, with premium second, so row(1, 0) below is the
        // first subscription plan.
        assertEquals(Arrays.asList(app.getString(R.string.general), app.getString(R.string.premium),
                app.getString(R.string.more_apps), app.getString(R.string.about)), cardTitles());
        assertEquals(View.VISIBLE, fragment.bannerGoToPremium.getVisibility());
        assertEquals(View.GONE, fragment.bannerManageSuscription.getVisibility());
        // With no store the plans keep their titles without a price.
        assertEquals(app.getString(R.string.subscription_1_month_title),
                ((TextView) row(1, 0).findViewById(R.id.mal_item_text)).getText().toString());

        fragment.premiumHelper.setUserPremium(true);
        // The cards and banners are checked only after a pause and resume, the point where the
        // changed flag is expected to show.
        controller.pause().resume();
        idle();

        // With the premium card gone, more apps moves up to index 1.
        assertEquals(Arrays.asList(app.getString(R.string.general), app.getString(R.string.more_apps),
                app.getString(R.string.about)), cardTitles());
        assertEquals(View.GONE, fragment.bannerGoToPremium.getVisibility());
        assertEquals(View.VISIBLE, fragment.bannerManageSuscription.getVisibility());
    }

    @Test
    public void chosenFolderIsStoredAndShownInTheGeneralCard() {
        File chosen = new File(Environment.getExternalStorageDirectory(), "Chosen");
        // mkdirs returns false if the folder already exists, so this also fails on storage left
        // over from another run.
        assertTrue(chosen.mkdirs());
        open();

        // The first row of the general card opens the folder chooser.
        row(0, 0).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("storagechooser")).getDialog();
        ListView folders = findListView(dialog.getWindow().getDecorView());
        int position = indexOf(folders, "Chosen");
        // The chooser's item listener reads only the position, so a null view is enough. Clicking
        // enters "Chosen", and Select then reports that folder.
        folders.performItemClick(null, position, position);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The path is read back through a new FileUtil, so the test checks what was stored, not
        // only what is shown.
        assertEquals(chosen.getAbsolutePath(), new FileUtil(app).getConvertedFilePath().getAbsolutePath());
        assertEquals(chosen.getAbsolutePath(),
                ((TextView) row(0, 0).findViewById(R.id.mal_item_subtext)).getText().toString());
    }

    /**
     * A linear search over the adapter. It throws instead of returning -1, so a missing folder
     * fails with its name rather than a click at a bad position.
     */
    private static int indexOf(ListView list, String entry) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError(entry + " is not listed");
    }

    /**
     * Depth-first search in child order. It returns the first ListView found, the view itself if
     * it is one, or null when the tree holds none.
     */
    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

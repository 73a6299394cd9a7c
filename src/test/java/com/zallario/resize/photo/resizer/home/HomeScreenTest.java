/*
 * Covers the home screen as a free or premium user sees it: list order and the promo row ahead of
 * the files, the toolbar logo, the + button's place, the limited-offer panel on first launch, the
 * expired-subscription reminder, and the adapter's position bookkeeping. Tests seed the database
 * or preferences first, then open HomeActivity through a full lifecycle and run the main looper so
 * posted work lands. Started activities are read from, and drained out of, the application's
 * queue. The adapter test drives ConvertedFileAdapter_Test directly and records its change
 * notifications.
 */
package com.zallario.resize.photo.resizer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.priridex.premium.zallario.limitedOffer.ActivityLimitedOffer;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zallario.resize.photo.resizer.App;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.data.ConvertedFileDatabaseManager;
import com.zallario.resize.photo.resizer.data.models.ConvertedFile;
import com.zallario.resize.photo.resizer.home.adapter.ConvertedFileAdapter_Test;
import com.zallario.resize.photo.resizer.home.adapter.MoreAppAndPremiumItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The home list, toolbar logo, launch panel and expiration reminder. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Builds a provisional record, sets its time and DONE status, then inserts it and returns the
     * stored copy. No file is written at the path; the list orders rows by the time set here.
     */
    private static ConvertedFile record(String name, long time) {
        ConvertedFileDatabaseManager db = ConvertedFileDatabaseManager.getInstance();
        ConvertedFile file = db.createProvisionalConvertedFile("/sdcard/" + name + ".jpg", "jpg", name);
        file.setLastModified(new Date(time));
        file.setStatus(ConvertedFile.STATUS_DONE);
        return db.insertConvertedFile(file);
    }

    /**
     * setup runs create through resume; idling afterwards lets the list load and other posted work
     * finish before the assertions.
     */
    private static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position not laid out, so only rows on
     * screen can be read.
     */
    private static String rowName(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.file_name_tv)).getText().toString();
    }

    private static int limitedOfferPanelsOpened() {
        int count = 0;
        // Drains the whole started-activity queue while counting, so a second call counts only
        // launches made since the first.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(ActivityLimitedOffer.class.getName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void listShowsRecordsNewestFirstAfterThePromoRowForFreeUser() {
        record("older", 1_000_000L);
        record("newer", 2_000_000L);

        HomeActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.file_recycler_view);

        // Two records plus the promo row, which sits at 0, so the files sit at positions 1 and 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(0));
        // Newest first: 2_000_000 ms is later than 1_000_000 ms, so "newer" comes before "older".
        assertEquals("newer.jpg", rowName(list, 1));
        assertEquals("older.jpg", rowName(list, 2));
        assertEquals(View.VISIBLE, home.findViewById(R.id.free_toolbar_icon_image_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.premium_toolbar_icon_image_view).getVisibility());
        // None of the five apps is installed here; the promo row asks for two.
        assertEquals(2, App.getInstance().getRandomMoreAppManager().pickAppsThatAreNotInstalled(2).size());
    }

    @Test
    public void thePromoRowStopsTogglingWhenHomeIsDestroyed() {
        // Kept as a controller so the activity can be torn down later in the test.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.file_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        // The promo row's premium label is taken before the destroy; its alpha afterwards shows
        // whether any fade still ran.
        View goPremium = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.go_premium_layout);

        controller.pause().stop().destroy();
        // A tick would fade the label out 4.5 s on, within 0.8 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // Alpha exactly 1, with zero tolerance, means no fade step ran after the destroy.
        assertEquals(1f, goPremium.getAlpha(), 0f);
    }

    @Test
    public void premiumUserGetsNoPromoRowAndThePremiumLogo() {
        // A bare fragment is injected only to reach premiumHelper. The premium flag it sets must
        // outlive that fragment, since the home opened afterwards reads it.
        HomeFragment injected = new HomeFragment();
        App.getInstance().getApplicationComponent().inject(injected);
        injected.premiumHelper.setUserPremium(true);
        record("only", 1_000_000L);

        HomeActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.file_recycler_view);

        // One record and no promo row, so the file sits at position 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("only.jpg", rowName(list, 0));
        assertEquals(View.GONE, home.findViewById(R.id.free_toolbar_icon_image_view).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.premium_toolbar_icon_image_view).getVisibility());
        // With no banner the + button keeps to the bottom, clear of the settings button.
        assertFalse(Rect.intersects(bounds(home.findViewById(R.id.add_new_file_fab)),
                bounds(home.findViewById(R.id.setting_button))));
    }

    /**
     * Fills the rect with the view's visible part in window coordinates, so two views can be
     * checked for overlap.
     */
    private static Rect bounds(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    @Test
    public void firstLaunchOpensTheLimitedOfferOnceOnly() {
        openHome();
        // The first open launches the panel exactly once.
        assertEquals(1, limitedOfferPanelsOpened());

        // A second home in the same test finds the first launch already recorded; the previous
        // count drained the queue, so only new launches count.
        openHome();
        assertEquals(0, limitedOfferPanelsOpened());
    }

    @Test
    public void reminderShowsAndCancelMarksItShown() {
        SubscriptionReminderRepository repository =
                new SubscriptionReminderRepository(RuntimeEnvironment.getApplication());
        // The expiration is set one minute in the past. blockingAwait waits until the write
        // completes, so home finds it when it opens.
        repository.writeDownExpiration("monthly", System.currentTimeMillis() - 60_000L).blockingAwait();

        HomeActivity home = openHome();
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(HomeActivity.TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
        assertNotNull(dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // blockingGet returns null when nothing is left to remind about, which is what cancel must
        // leave behind.
        assertNull(repository.getSubscriptionForRemind().blockingGet());
    }

    @Test
    public void adapterAddUpdateRemoveKeepPositionsBehindThePromoRow() {
        ConvertedFile a = new ConvertedFile(1L, "/a.jpg", "a", "jpg", "jpg", ConvertedFile.STATUS_DONE, new Date());
        ConvertedFile b = new ConvertedFile(2L, "/b.jpg", "b", "jpg", "jpg", ConvertedFile.STATUS_DONE, new Date());
        ConvertedFile c = new ConvertedFile(3L, "/c.jpg", "c", "jpg", "jpg", ConvertedFile.STATUS_DONE, new Date());
        // An empty app list with true as the flag; only its place at the head of the list matters
        // here.
        MoreAppAndPremiumItem promo = new MoreAppAndPremiumItem(Collections.emptyList(), true);
        // The adapter edits this same list, so the final assertion on items shows its changes.
        List<Object> items = new ArrayList<>(Arrays.asList(promo, b, a));
        ConvertedFileAdapter_Test adapter = new ConvertedFileAdapter_Test(RuntimeEnvironment.getApplication(), null);
        adapter.setData(items);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { events.add("insert " + start); }
            @Override public void onItemRangeChanged(int start, int count) { events.add("change " + start); }
            @Override public void onItemRangeRemoved(int start, int count) { events.add("remove " + start); }
        });

        // c goes in right after the promo row, at 1, giving [promo, c, b, a]. The repeated add is
        // a duplicate and fires nothing. Updating id 1 (a) changes position 3, removing id 2 (b)
        // removes position 2, and the repeated remove finds nothing.
        adapter.addItem(c);
        adapter.addItem(c);
        adapter.updateItem(1L);
        adapter.removeItem(2L);
        adapter.removeItem(2L);

        assertEquals(Arrays.asList("insert 1", "change 3", "remove 2"), events);
        assertEquals(Arrays.asList(promo, c, a), items);

        // An ad at the head of a list of files alone: new files go right after it.
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            @Override public String getHeadline() { return "ad"; }
            @Override public String getBody() { return ""; }
            @Override public String getCallToAction() { return ""; }
        };
        // Here an ad takes the head instead of the promo row, and b still lands at position 1,
        // behind it.
        List<Object> withAd = new ArrayList<>(Collections.singletonList(a));
        adapter.setData(withAd);
        adapter.insertNativeAds(ad);
        adapter.addItem(b);
        assertEquals(Arrays.asList(ad, b, a), withAd);
    }
}

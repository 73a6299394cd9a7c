/*
 * Checks that every entry of the more-apps list starts the matching app when it is installed and
 * its store page otherwise.
 */
package com.zallario.resize.photo.resizer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.helper.moreapps.MoreAppsModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {

    /**
     * The only package given a launcher activity in this test.
     */
    private static final String INSTALLED = "com.zenvafen.dictionary";

    @Test
    public void eachAppOpensItselfWhenInstalledOrElseItsStorePage() {
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        ComponentName launcher = new ComponentName(INSTALLED, INSTALLED + ".Main");
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        // Registering an activity with a MAIN and LAUNCHER filter lets the package manager find a
        // launch intent for this package; every other listed package has none.
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);

        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.more_apps_recycler_view)).getAdapter();
        List<MoreAppsModel> apps = activity.createMoreApps();
        // The loop reads package names from createMoreApps by position, so it expects the same
        // order as the adapter's items.
        assertEquals(8, adapter.getItemCount());
        for (int i = 0; i < apps.size(); i++) {
            // Each position gets a fresh holder; getNextStartedActivity removes the intent it
            // returns, so each pass reads only the intent of its own click.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.findViewById(R.id.more_apps_recycler_view), 0);
            adapter.bindViewHolder(holder, i);
            holder.itemView.performClick();

            String packageName = apps.get(i).getPackageName();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (packageName.equals(INSTALLED)) {
                assertEquals(launcher, started.getComponent());
            }
            else {
                assertEquals("market://details?id=" + packageName, started.getDataString());
            }
        }
    }
}

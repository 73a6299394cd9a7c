/*
 * Keeps a fixed list of five suggested apps in insertion order and returns those not installed, up
 * to a requested count. The constructor resolves display names from the context's string
 * resources. pickAppsThatAreNotInstalled checks each package through Helper.isAppInstalled with
 * the same context.
 */
package com.zallario.resize.photo.resizer.randombutton;

import android.content.Context;

import com.zallario.resize.photo.resizer.R;
import com.zenvafen.helper.Helper;

import java.util.ArrayList;
import java.util.List;

public class RandomMoreAppManagerImpl implements RandomMoreAppManager {

    private List<RandomMoreApp> randomMoreApps;
    private Context context;

    public RandomMoreAppManagerImpl(Context context) {
        this.context = context;
        randomMoreApps = new ArrayList<>();
        insertRandomApp(R.drawable.ic_pdf_converter, context.getString(R.string.pdf_converter), "com.zenvafen.pdfconverter");
        insertRandomApp(R.drawable.icon_search_image, context.getString(R.string.search_by_image), "com.applifex.search.images.photo.recognition");
        insertRandomApp(R.drawable.ic_music_converter, context.getString(R.string.music_converter), "com.zenvafen.musicconverter");
        insertRandomApp(R.drawable.ic_video_converter, context.getString(R.string.video_converter), "com.zenvafen.videoconverter");
        insertRandomApp(R.drawable.ic_image_converter, context.getString(R.string.image_converter), "com.zenvafen.imageconverter");
    }

    private void insertRandomApp(int icon, String appName, String packageName) {
        randomMoreApps.add(RandomMoreApp.create(icon, appName, packageName));
    }

    @Override
    public List<RandomMoreApp> pickAppsThatAreNotInstalled(int number) {
        List<RandomMoreApp> returnedRandomApp = new ArrayList<>();

        int i = 0;
        // Each pass walks all five entries in order, and the pass is repeated number times over
        // the same checks. The size cap keeps the result at most number long, and the contains
        // test keeps it free of duplicates. Example: number 2 with entries one and three
        // uninstalled yields those two. number 0 yields an empty list, and fewer uninstalled apps
        // than number yields a shorter list.
        while (i < number) {
            for (RandomMoreApp randomMoreApp : randomMoreApps) {
                if (returnedRandomApp.size() < number && !Helper.isAppInstalled(context, randomMoreApp.getPackageName()) && !returnedRandomApp.contains(randomMoreApp)) {
                    returnedRandomApp.add(randomMoreApp);
                }
            }
            i++;
        }

        return returnedRandomApp;
    }
}

/*
 * Screen that lists other apps for the user, handing its entries to MoreAppsBasedActivity through
 * createMoreApps. Each of the eight entries is built the same way: a name and a description from
 * string resources, a background drawable, an icon drawable, and a package name string. The list
 * is rebuilt on every call and keeps the order in which entries are added.
 */
package com.zallario.resize.photo.resizer;

import android.app.Activity;
import android.content.Intent;

import com.zenvafen.helper.moreapps.MoreAppsBasedActivity;
import com.zenvafen.helper.moreapps.MoreAppsModel;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends MoreAppsBasedActivity {

    /**
     * Opens this screen from any activity with an explicit intent that carries no extras.
     */
    public static void startMoreAppActivity(Activity currentActivity) {
        currentActivity.startActivity(new Intent(currentActivity, MoreAppActivity.class));
    }

    @Override
    public List<MoreAppsModel> createMoreApps() {
        // A new list on every call, filled in the order of the add calls below.
        List<MoreAppsModel> data = new ArrayList<>();

        // The package name is a plain string; nothing here checks that such an app exists.
        data.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.pdf_converter))
                .background(R.drawable.bg_pdf_converter)
                .icon(R.drawable.ic_pdf_converter)
                .description(getString(R.string.more_pdf_converter_sub_text))
                .packageName("com.zenvafen.pdfconverter")
                .build());

        data.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.music_converter))
                .background(R.drawable.bg_mp3_converter)
                .icon(R.drawable.ic_music_converter)
                .description(getString(R.string.more_mp3_converter_sub_text))
                .packageName("com.zenvafen.musicconverter")
                .build());

        data.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.video_converter))
                .background(R.drawable.bg_video_converter)
                .icon(R.drawable.ic_video_converter)
                .description(getString(R.string.more_video_converter_sub_text))
                .packageName("com.zenvafen.videoconverter")
                .build());

        data.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.camera_translator))
                .background(R.drawable.bg_camera_translator)
                .icon(R.drawable.icon_camera_translator)
                .description(getString(R.string.more_camera_sub_text))
                .packageName("com.zenvafen.cameratranslator")
                .build());

        // In this entry packageName is set before description, unlike the others; since each
        // builder call sets one field, the order does not change the result.
        data.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.voice_translator))
                .background(R.drawable.bg_voice_translator)
                .icon(R.drawable.icon_voice_translator)
                .packageName("com.zenvafen.translatevoice")
                .description(getString(R.string.more_voice_translator_sub_text))
                .build());

        data.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.dictionary))
                .background(R.drawable.bg_dictionary)
                .icon(R.drawable.icon_dictionary_with_background)
                .description(getString(R.string.more_dictionary_sub_text))
                .packageName("com.zenvafen.dictionary")
                .build());

        data.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.camera_scanner))
                .background(R.drawable.bg_cam_scanner)
                .icon(R.drawable.icon_cam_scanner)
                .description(getString(R.string.more_cam_scanner_sub_text))
                .packageName("com.zenvafen.scannerdocument")
                .build());

        data.add(new MoreAppsModel.Builder()
                .appName(getString(R.string.image_converter))
                .background(R.drawable.bg_image_converter)
                .icon(R.drawable.ic_image_converter)
                .description(getString(R.string.more_image_converter_sub_text))
                .packageName("com.zenvafen.imageconverter")
                .build());

        // Returns eight entries; adding one means another add block built like those above.
        return data;
    }
}

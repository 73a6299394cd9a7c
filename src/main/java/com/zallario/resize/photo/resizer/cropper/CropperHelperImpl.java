/*
 * Holds the Activity it was given, and that activity launches the crop screen and receives its
 * result.
 */
package com.zallario.resize.photo.resizer.cropper;

import android.app.Activity;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

/**
 * Starts the crop screen from the home activity, so its result reaches
 * HomeActivity.onActivityResult and from there the presenter.
 */
public class CropperHelperImpl implements CropperHelper {

    private Activity activity;

    public CropperHelperImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void crop(String path) {
        // Wraps the path as a file Uri. CropImage's activity builder then starts the crop screen
        // for a result from the held activity.
        CropImage.activity(Uri.fromFile(new File(path))).start(activity);
    }
}

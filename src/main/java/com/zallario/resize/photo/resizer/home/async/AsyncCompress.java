/*
 * Runs HomePresenter.prepareAutoImage on a background thread. Then it closes the wait dialog and
 * routes the prepared path either to output-name selection (resize or size mode) or to cropping.
 */
package com.zallario.resize.photo.resizer.home.async;

import android.os.AsyncTask;

import com.zallario.resize.photo.resizer.customdialogs.CustomDialogWait;
import com.zallario.resize.photo.resizer.home.HomeFragment;
import com.zallario.resize.photo.resizer.home.HomePresenter;

public class AsyncCompress extends AsyncTask<Object, Void, String> {

    private HomePresenter presenter;
    private HomeFragment homeFragment;
    private boolean isResize;
    private boolean isSize;

    @Override
    protected String doInBackground(Object[] objects) {
        // Expects the presenter, the HomeFragment, then any object whose toString() is the image
        // path.
        presenter = (HomePresenter) objects[0];
        homeFragment = (HomeFragment) objects[1];
        // The mode flags are read before the image work, so routing uses the values from when the
        // task started.
        isResize = presenter.getIsResize();
        isSize = presenter.getIsSize();

        return presenter.prepareAutoImage(objects[2].toString());
    }


    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(String imagePath) {
        CustomDialogWait.close();
        // Three outcomes: a non-empty path is routed on, null shows the out-of-memory error, and
        // an empty string only closes the dialog.
        if (imagePath != null && !imagePath.equals("")) {
            if (isResize || isSize) {
                presenter.selectOutputName(imagePath);
            } else {
                presenter.startCrop(imagePath);
            }
        } else if (imagePath == null) {
            homeFragment.showOutMemoryError();
        }
    }
}

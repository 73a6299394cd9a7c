/*
 * Loads a bitmap through HomePresenter.getBitmap on a background thread. Back on the main thread,
 * it closes the wait dialog and shows the completed-resize dialog with the result.
 */
package com.zallario.resize.photo.resizer.home.async;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zallario.resize.photo.resizer.customdialogs.CustomDialogWait;
import com.zallario.resize.photo.resizer.home.HomeFragment;
import com.zallario.resize.photo.resizer.home.HomePresenter;

public class AsyncBitmap extends AsyncTask<Object, Void, Bitmap> {

    private HomePresenter presenter;
    private HomeFragment homeFragment;

    public AsyncBitmap(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Bitmap doInBackground(Object... objects) {
        // Expects the presenter first and the path String second; other types fail the casts.
        presenter = (HomePresenter) objects[0];
        return presenter.getBitmap((String) objects[1]);

    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // The wait dialog is closed even when no bitmap came back; a null result shows nothing
        // further.
        CustomDialogWait.close();
        if (result != null) {
            homeFragment.showCompletedResizeDialog(result);
        }
    }

}

/*
 * Calls HomePresenter.startConversion for a ConvertedFile on a background thread. The database
 * manager and view passed in are stored in fields, and nothing runs after the work.
 */
package com.zallario.resize.photo.resizer.home.async;

import android.os.AsyncTask;

import com.zallario.resize.photo.resizer.data.ConvertedFileDatabaseManager;
import com.zallario.resize.photo.resizer.data.models.ConvertedFile;
import com.zallario.resize.photo.resizer.home.HomeContract;
import com.zallario.resize.photo.resizer.home.HomePresenter;

public class AsyncCrop extends AsyncTask {
    private HomeContract.View homeView;
    private ConvertedFile convertedFile;
    private ConvertedFileDatabaseManager databaseManager;
    private HomePresenter presenter;

    @Override
    protected Object doInBackground(Object[] objects) {
        // Argument order is ConvertedFile, database manager, view, presenter; a different order
        // fails the casts.
        convertedFile = (ConvertedFile) objects[0];
        databaseManager = (ConvertedFileDatabaseManager) objects[1];
        homeView = (HomeContract.View) objects[2];
        presenter = (HomePresenter) objects[3];
        presenter.startConversion((ConvertedFile) objects[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        // Only the default post-execute runs; the task's result is always null.
        super.onPostExecute(o);
    }
}

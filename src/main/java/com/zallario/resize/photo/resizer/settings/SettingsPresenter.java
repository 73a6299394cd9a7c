/*
 * Handles the settings screen's taps for the Mosby view, and every handler acts only while a view
 * is attached. Some handlers call back into the view. Website, privacy policy and contact go
 * straight to Helper launchers with an activity. directory holds the current default directory: it
 * is read from fileUtil at construction and replaced after a chooser selection, and
 * getMaterialAboutList reads it for the directory item's subtext.
 */
package com.zallario.resize.photo.resizer.settings;

import android.app.Activity;

import com.sellevex.premium.PremiumHelper;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zallario.resize.photo.resizer.R;
import com.zallario.resize.photo.resizer.util.FileUtil;
import com.zenvafen.helper.Helper;

public class SettingsPresenter extends MvpBasePresenter<SettingsContract.View> implements SettingsContract.Presenter {

    private String directory;

    private FileUtil fileUtil;
    private Activity activity;
    private PremiumHelper premiumHelper;
    private SettingsFragment settingsFragment;

    public SettingsPresenter(Activity activity, SettingsFragment settingsFragment, PremiumHelper premiumHelper, FileUtil fileUtil) {
        this.activity = activity;
        this.settingsFragment = settingsFragment;
        this.premiumHelper = premiumHelper;
        this.fileUtil = fileUtil;
        // The starting value is the absolute path of fileUtil's converted-file directory.
        this.directory = this.fileUtil.getConvertedFilePath().getAbsolutePath();
    }

    @Override
    public void start() {
        if (isViewAttached()) {
            getView().loadBilling();
        }
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    @Override
    public void onClickDefaultDirectory() {
        if (isViewAttached()) {
            getView().showSelectDefaultDirectory();
        }
    }

    @Override
    public void onClickSelectDefaultDirectory(String path) {

        // Keeps the path fileUtil returns, not the raw chooser path, so the stored directory and
        // the shown subtext both match what was saved.
        String newPath = fileUtil.saveConvertedFilePath(path);
        setDirectory(newPath);

        if (isViewAttached()) {
            getView().showDefaultDirectoryPath(newPath);
        }
    }

    @Override
    public void onClickOneMonthPremium() {
        if (isViewAttached()) {
            getView().showPremiumOneMonth();
        }
    }

    @Override
    public void onClickOneYearPremium() {
        if (isViewAttached()) {
            getView().showPremiumOneYear();
        }
    }

    @Override
    public void onClickMoreApps() {
        if (isViewAttached()) {
            getView().showMoreApps();
        }
    }

    @Override
    public void onClickWebsite() {
        if (isViewAttached()) {
            Helper.launchZallaRioWebsite(activity);
        }
    }

    @Override
    public void onClickPrivacyPolicy() {
        if (isViewAttached()) {
            Helper.launchZallaRioPrivacyPolicy(activity);
        }
    }

    @Override
    public void onClickContactUs(Activity activity) {
        if (isViewAttached()) {
            // Uses the activity parameter, which shadows the field. The app name string is read
            // from that activity.
            Helper.launchContactUsZallario(activity, activity.getString(R.string.app_name));
        }
    }

}

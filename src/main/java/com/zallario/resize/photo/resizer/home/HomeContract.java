/*
 * Defines the contract between the home screen and its presenter as two nested interfaces. View
 * lists what the presenter can ask the screen to do: update or remove history rows by file id,
 * show or hide native ads, ask for permissions, and open dialogs, menus and other screens.
 * Presenter lists what the screen hands back: clicks, lifecycle calls, activity results,
 * permission grants and the inputs of the conversion flow. On the View side converted files are
 * addressed by their Long id, while calls such as startConversion and onClickConvertedFile take
 * the whole ConvertedFile.
 */
package com.zallario.resize.photo.resizer.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.zallario.resize.photo.resizer.BasePresenter;
import com.zallario.resize.photo.resizer.BaseView;
import com.zallario.resize.photo.resizer.data.models.ConvertedFile;
import com.zallario.resize.photo.resizer.randombutton.RandomMoreApp;

import java.io.IOException;
import java.util.List;

public interface HomeContract {
    /**
     * Implemented by the screen; its type argument ties this view to the Presenter interface
     * below.
     */
    interface View extends BaseView<Presenter> {
        void updateListItemView(Long id);

        void showNativeAdsHistory();

        void removeNativeAdsHistory();

        void removeBottomNativeAd();

        void showBottomNativeAd();

        void addNewListItem(ConvertedFile convertedFile);

        /**
         * Permission checks are boolean getters and requests are separate calls that take an int
         * request code, so a caller can check first and ask only when needed.
         */
        boolean getGrantedWriteExternalPermission();

        void requestWriteExternalPermission(int permissionRequest);

        void removeListItem(Long id);

        void showCompletedConvertedFileMenu(int menuId);

        void showInCompleteConvertedFileMenu();

        void showFileNotFoundMenu();

        void showCompletedConvertedFileNotification(Long id, String outputName);

        void clickConvertedFile(ConvertedFile convertedFile);

        void clickMoreApp(RandomMoreApp randomMoreApp);

        void clickGoPremium();

        void showSettingActivity();

        void showSearchImage(ConvertedFile convertedFile);

        void showConversionChoices(int choiceSheetId, int choiceSheetTitle);

        void showFileSelectionList();

        void showDeleteConvertedFile(String outputFileName);

        /**
         * Takes a List<Object> rather than a list of ConvertedFile, so the rows can mix history
         * entries with other objects such as ads.
         */
        void showConvertedFileList(List<Object> list);

        boolean getGrantedCameraPermission();

        void requestCameraPermission(int permissionRequest);

        void showEnterOutputName(String name);

        void showRenameConvertedFile(String selectedItem);

        void showPreviewConvertedFile(Uri fileUri, String mimeType, String outputFormat);

        void showShareConvertedFile(Uri fileUri, String mimeType);

        void showFileNotFound();

        void showCompressChoice(int outputFileExtensionChoiceSheetId, int outputFileExtensionChoiceSheetTitle);

        void showNotSupportedFormat();

        void showOutMemoryError();

        void showNonPremiumToolbarLogo();

        void showCustomDialogWait();

        void showMoreConversion();

        void showPlayStoreForApp(String packageName);

        void showMoreAppsActivity();

        void showConversionLimit();

        void showNameIsTaken(String outputName);

        void showCompletedResizeDialog(Bitmap bitmap);

        void showPremiumToolbarLogo();

        void showPremium();
    }

    /**
     * Extends both BasePresenter and Mosby's MvpView, so an implementation has to satisfy both
     * interfaces.
     */
    interface Presenter extends BasePresenter, MvpView {
        /**
         * Declared to throw IOException, so every caller has to catch it or pass it on.
         */
        void setResizeChoiceSheet(int id) throws IOException;

        Bitmap getBitmap(String path);

        void selectOutputName(String imagePath);

        /**
         * Takes the same three values that a returned activity result carries: request code,
         * result code and data intent.
         */
        void result(int requestCode, int resultCode, Intent data);

        void onClickSetting();

        void setSize(double height, double width);

        void onClickConvertConvertedFile(int menuId);

        void startConversion(ConvertedFile convertedFile);

        boolean isOutputNameTaken(String outputName);

        void onClickSearchImage();

        void onGrantWritePermission();

        void onClickShareConvertedFile(Context context);

        void onClickPreviewConvertedFile();

        void onClickDeleteConvertedFile();

        void selectOutputFormat(String item);

        void setName(String item);

        void selectMoreConversion();

        void onClickRenameConvertedFile();

        void deletedConvertedFile();

        void renameConvertedFile(String newFileName);

        int getConversionChoiceSheetId(String type);

        int getConversionChoiceSheetTitle(String type);

        void prepareUri(Uri convertFile, int choiceSheetId);

        void onClickConvertedFile(ConvertedFile convertedFile);

        void onClickRandomMoreApp(RandomMoreApp randomMoreApp);

        void onDestroy();

        void onResume();

        void goImageConverter(Activity activity);

        void onClickAddNewFile();

        void onClickRetry();

        void onFinishCropping(String path);

        void prepareConversionProcess(Intent intent);

        void handleIncomingIntent(Intent intent);
    }
}

/*
 * Holds the view passed to its constructor and maps each click straight to one view call: close
 * goes to close, and the image converter goes to launchImageConverter. start does nothing.
 */
package com.zallario.resize.photo.resizer.moreconversion;

public class MoreConversionPresenter implements MoreConversionContract.Presenter {

    private MoreConversionContract.View view;

    public MoreConversionPresenter(MoreConversionContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void onClickedClose() {
        view.close();
    }

    @Override
    public void onClickedImageConverter() {
        view.launchImageConverter();
    }
}

/*
 * Keeps the view from its constructor and turns each click into one view call, close or
 * launchSearchImage. start is empty.
 */
package com.zallario.resize.photo.resizer.searchimage;

public class SearchImagePresenter implements SearchImageContract.Presenter {

    private SearchImageContract.View view;

    public SearchImagePresenter(SearchImageContract.View view) {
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
    public void onClickedSearchImage() {
        view.launchSearchImage();
    }
}

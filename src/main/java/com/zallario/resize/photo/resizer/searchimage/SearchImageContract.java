/*
 * Pairs the search-image screen's view and presenter: the presenter takes the two clicks, and the
 * view closes the screen or launches search image.
 */
package com.zallario.resize.photo.resizer.searchimage;

import com.zallario.resize.photo.resizer.BasePresenter;
import com.zallario.resize.photo.resizer.BaseView;

public interface SearchImageContract {

    interface View extends BaseView<Presenter> {

        void close();

        void launchSearchImage();

    }

    interface Presenter extends BasePresenter {

        void onClickedSearchImage();

        void onClickedClose();
    }
}

/*
 * Pairs the view and presenter roles of the more-conversions screen: the presenter receives the
 * two clicks, and the view closes the screen or launches the converter.
 */
package com.zallario.resize.photo.resizer.moreconversion;

import com.zallario.resize.photo.resizer.BasePresenter;
import com.zallario.resize.photo.resizer.BaseView;

public interface MoreConversionContract {

    interface View extends BaseView<Presenter> {

        void launchImageConverter();

        void close();
    }

    interface Presenter extends BasePresenter {

        void onClickedImageConverter();

        void onClickedClose();
    }
}

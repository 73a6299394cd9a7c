/*
 * View contract that is given its presenter of type T.
 */
package com.zallario.resize.photo.resizer;

public interface BaseView<T> {

    void setPresenter(T presenter);
}

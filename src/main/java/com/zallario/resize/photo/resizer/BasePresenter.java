/*
 * Presenter contract with a single no-argument start hook.
 */
package com.zallario.resize.photo.resizer;

public interface BasePresenter {

    void start();
}

/*
 * Presenter contract with two argument-free loaders, getHistory and getLiveDesigner.
 */
package com.jason.spread.mvp.presenter.impl;

public interface SubPreImpl {
    void getHistory();

    void getLiveDesigner();
}

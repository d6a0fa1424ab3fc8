/*
 * Presenter contract with two designer-loading calls, neither taking arguments nor returning
 * values.
 */
package com.jason.spread.mvp.presenter.impl;

public interface BoxPreImpl {
    void getStarDesigner();

    void getAllDesigner();
}

/*
 * Presenter contract with one argument-free getWaterList request returning nothing.
 */
package com.jason.spread.mvp.presenter.impl;

public interface ShopWaterPreImpl {
    void getWaterList();
}

/*
 * Presenter contract with one subScribe call taking a String id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface SubscribePreImpl {
    void subScribe(String id);
}

package com.jason.spread.mvp.presenter.impl;

/**
 * getDetail takes an int order id; commit takes both values as Strings.
 */
public interface AppraisePreImpl {
    void getDetail(int orderId);

    void commit(String result, String deposit);
}

package com.jason.spread.mvp.presenter.impl;

/**
 * getRankList takes an int type; getRecommend takes no arguments.
 */
public interface HomePreImpl {
    void getRankList(int type);

    void getRecommend();
}

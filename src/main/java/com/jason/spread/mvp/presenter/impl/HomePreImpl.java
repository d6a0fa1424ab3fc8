package com.jason.spread.mvp.presenter.impl;

/**
 * getRankList takes an int pageNum; getRecommend takes no arguments.
 */
public interface HomePreImpl {
    void getRankList(int pageNum);

    void getRecommend();
}

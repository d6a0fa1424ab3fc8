package com.jason.spread.mvp.presenter.impl;

/**
 * getChaList and getChaRankList take a pageNum; admire takes a separate id.
 */
public interface ChaPreImpl {
    void getChaList(int pageNum);

    void admire(int id);

    void getChaMoney();

    void getChaRankList(int pageNum);
}

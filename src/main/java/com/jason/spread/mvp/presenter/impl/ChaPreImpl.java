package com.jason.spread.mvp.presenter.impl;

/**
 * getChaList and getChaRankList key on headId; admire takes a separate id.
 */
public interface ChaPreImpl {
    void getChaList(int headId);

    void admire(int id);

    void getChaMoney();

    void getChaRankList(int headId);
}

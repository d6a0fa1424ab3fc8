package com.jason.spread.mvp.presenter.impl;

/**
 * The loaders take a pageNum; admire instead takes an id and a String type.
 */
public interface MinePreImpl {
    void getChaList(int pageNum);

    void getCornerList(int pageNum);

    void getQaList(int pageNum);

    void admire(int id, String type);

    void getCare(int pageNum);

    void getCollect(int pageNum);
}

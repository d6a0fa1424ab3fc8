package com.jason.spread.mvp.presenter.impl;

/**
 * The loaders key on headId; admire instead takes a type and a String id.
 */
public interface MinePreImpl {
    void getChaList(int headId);

    void getCornerList(int headId);

    void getQaList(int headId);

    void admire(int type, String id);

    void getCare(int headId);

    void getCollect(int headId);
}

package com.jason.spread.mvp.presenter.impl;

/**
 * admire takes a String id here, unlike the int id of care and cancelCare.
 */
public interface CornerPreImpl {
    void care(int id);

    void cancelCare(int id);

    void getCornerList(String order, int type);

    void getQaClass();

    void getCornerType();

    void admire(int type, String id);

    void getCornerRankList(int type);

    void getQaList(int page, String sort, String keyword);
}

package com.jason.spread.mvp.presenter.impl;

/**
 * admire takes a String type here besides the int id that care and cancelCare also take.
 */
public interface CornerPreImpl {
    void care(int id);

    void cancelCare(int id);

    void getCornerList(String typeId, int pageNum);

    void getQaClass();

    void getCornerType();

    void admire(int id, String type);

    void getCornerRankList(int pageNum);

    void getQaList(int page, String sort, String keyword);
}

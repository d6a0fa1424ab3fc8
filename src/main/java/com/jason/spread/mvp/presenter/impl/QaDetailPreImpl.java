package com.jason.spread.mvp.presenter.impl;

/**
 * admire takes a type and a String id, unlike the calls that take an int id.
 */
public interface QaDetailPreImpl {
    void getDetail(int id);

    void cancelCare(int id);

    void care(int id);

    void admire(int type, String id);
}

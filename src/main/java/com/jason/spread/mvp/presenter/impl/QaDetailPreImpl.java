package com.jason.spread.mvp.presenter.impl;

/**
 * admire takes an id and a String type, unlike the calls that take only an int id.
 */
public interface QaDetailPreImpl {
    void getDetail(int id);

    void cancelCare(int id);

    void care(int id);

    void admire(int id, String type);
}

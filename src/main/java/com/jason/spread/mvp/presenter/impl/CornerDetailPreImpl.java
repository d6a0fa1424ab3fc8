/*
 * Corner detail presenter contract whose four calls each take just one int id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface CornerDetailPreImpl {
    void getDetail(int id);

    void cancelCare(int id);

    void care(int id);

    void admire(int id);
}

/*
 * Presenter contract whose four calls, admire included, each take only an int id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface QaForTakePreImpl {
    void admire(int id);

    void getDetail(int id);

    void cancelCare(int id);

    void care(int id);
}

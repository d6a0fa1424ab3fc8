/*
 * Care presenter contract: care, cancelCare and isCare each take one int id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface CarePreImpl {
    void care(int id);

    void cancelCare(int id);

    void isCare(int id);
}

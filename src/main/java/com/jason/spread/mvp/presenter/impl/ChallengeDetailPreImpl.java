package com.jason.spread.mvp.presenter.impl;

/**
 * All three calls take the same int id.
 */
public interface ChallengeDetailPreImpl {
    void getDetail(int id);

    void cancelCare(int id);

    void care(int id);
}

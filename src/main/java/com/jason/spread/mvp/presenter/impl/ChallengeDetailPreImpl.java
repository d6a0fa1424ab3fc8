package com.jason.spread.mvp.presenter.impl;

/**
 * getDetail takes the challenge's id; care and cancelCare take the id of the user followed.
 */
public interface ChallengeDetailPreImpl {
    void getDetail(int id);

    void cancelCare(int userId);

    void care(int userId);
}

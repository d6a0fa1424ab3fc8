package com.jason.spread.mvp.presenter.impl;

/**
 * getDetail takes an int challenge id; commit takes both values as Strings.
 */
public interface AppraisePreImpl {
    void getDetail(int challengeId);

    void commit(String result, String deposit);
}

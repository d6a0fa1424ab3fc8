/*
 * Results presenter contract: three argument-free requests, none returning a value.
 */
package com.jason.spread.mvp.presenter.impl;

public interface MineResultsPreImpl {
    void getCertification();

    void getKanBan();

    void getWithdrawal();
}

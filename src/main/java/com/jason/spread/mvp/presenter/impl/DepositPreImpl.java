package com.jason.spread.mvp.presenter.impl;

/**
 * requestDeposit takes money and timeFlag as Strings, not numeric types.
 */
public interface DepositPreImpl {
    void getDepositHistory();

    void getDepositMoney();

    void requestDeposit(String money, String timeFlag);

    void saveWxAccount(String account);
}

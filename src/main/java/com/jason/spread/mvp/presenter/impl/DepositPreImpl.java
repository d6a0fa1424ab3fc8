package com.jason.spread.mvp.presenter.impl;

/**
 * requestDeposit takes account and money as Strings, not numeric types.
 */
public interface DepositPreImpl {
    void getDepositHistory();

    void getDepositMoney();

    void requestDeposit(String account, String money);

    void saveWxAccount(String account);
}

package com.jason.spread.mvp.presenter.impl;

/**
 * requestDeposit takes only money, unlike the money and timeFlag in DepositPreImpl.
 */
public interface MediationDepositPreImpl {
    void getDepositHistory();

    void getDepositMoney();

    void requestDeposit(String money);

    void saveWxAccount(String account);
}

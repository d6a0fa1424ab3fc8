package com.jason.spread.mvp.presenter.impl;

/**
 * requestDeposit takes only a username, unlike the account and money in DepositPreImpl.
 */
public interface MediationDepositPreImpl {
    void getDepositHistory();

    void getDepositMoney();

    void requestDeposit(String username);

    void saveWxAccount(String account);
}

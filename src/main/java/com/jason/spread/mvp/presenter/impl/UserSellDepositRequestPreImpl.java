package com.jason.spread.mvp.presenter.impl;

/**
 * request takes money before timeFlag, both as Strings.
 */
public interface UserSellDepositRequestPreImpl {

    void getRequestList(int page, int pageSize);

    void request(String money, String timeFlag);

    void getMoney();
}

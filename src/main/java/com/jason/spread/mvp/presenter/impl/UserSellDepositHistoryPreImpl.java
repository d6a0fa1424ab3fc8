/*
 * Presenter contract for a deposit list paged by page and pageSize, plus an argument-free info
 * request.
 */
package com.jason.spread.mvp.presenter.impl;

public interface UserSellDepositHistoryPreImpl {

    void getDepositList(int page, int pageSize);

    void getDepositInfo();
}

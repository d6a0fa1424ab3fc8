/*
 * Buy list presenter contract: pay info and confirmation by int id, and a list paged by status.
 */
package com.jason.spread.mvp.presenter.impl;

public interface UserBuyListPreImpl {
    void getPayInfo(int id);

    void getUserBuyList(int status, int page, int pageSize);

    void confirmTheGoods(int id);
}

/*
 * Contract that UserSellPre implements: sell info, a paged order list, a price update with a
 * String price, and certification.
 */
package com.jason.spread.mvp.presenter.impl;

public interface UserSellPreImpl {
    void getSellInfo();

    void getSellOrderList(int state, int page, int pageSize);

    void updatePrice(int id, String price);

    void getCertification();
}

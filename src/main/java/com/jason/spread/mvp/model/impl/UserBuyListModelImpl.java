package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * The buy list filters by int status and pages by pageNum and pageSize; the order calls take an
 * int orderId.
 */
public interface UserBuyListModelImpl {
    void getUserBuyList(int status, int pageNum,int pageSize,ObjectListener listener);

    void confirmTheGoods(int orderId, ObjectListener listener);

    void getPayInfo(int orderId, ObjectListener listener);
}

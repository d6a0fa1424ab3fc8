package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * getDetail takes the order id as an int, while commit takes it as a String.
 */
public interface AppraiseModelImpl {
    void getDetail(int orderId, ObjectListener listener);

    void commit(String orderId, String imgList, ObjectListener listener);
}

package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ChaMoneyListener;
import com.jason.spread.listener.ObjectListener;

/**
 * getChaMoney uses ChaMoneyListener; both list calls use ObjectListener and an int pageNum.
 */
public interface ChaModelImpl {
    void getChaList(int pageNum, ObjectListener listener);

    void getChaRankList(int pageNum, ObjectListener listener);

    void getChaMoney(ChaMoneyListener listener);
}

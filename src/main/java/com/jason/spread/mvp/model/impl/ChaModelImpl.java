package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ChaMoneyListener;
import com.jason.spread.listener.ObjectListener;

/**
 * getChaMoney uses ChaMoneyListener; both list calls use ObjectListener and an int type.
 */
public interface ChaModelImpl {
    void getChaList(int type, ObjectListener listener);

    void getChaRankList(int type, ObjectListener listener);

    void getChaMoney(ChaMoneyListener listener);
}

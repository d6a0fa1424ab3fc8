/*
 * Declares a paged bill fetch for sell deposits that reports its result through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface UserSellDepositHistoryModelImpl {

    void getBill(int page,int pageSize,ObjectListener listener);
}

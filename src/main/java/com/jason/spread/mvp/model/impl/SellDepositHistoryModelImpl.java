/*
 * Contract for a deposit history paged by int currentPage and pageSize.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface SellDepositHistoryModelImpl {
    void getDepositHistory(int currentPage, int pageSize, ObjectListener mListener);
}

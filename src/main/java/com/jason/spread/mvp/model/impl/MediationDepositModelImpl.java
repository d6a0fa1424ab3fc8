/*
 * Contract for deposit calls: read the amount and history, request a deposit from a money String,
 * and store an account String. Only the history call uses DepositHistoryListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.DepositHistoryListener;
import com.jason.spread.listener.ObjectListener;

public interface MediationDepositModelImpl {
    void getDepositMoney(ObjectListener listener);

    void getDepositHistory(DepositHistoryListener listener);

    void requestDeposit(String money, ObjectListener mListener);

    void saveWxAccount(String account, ObjectListener mListener);
}

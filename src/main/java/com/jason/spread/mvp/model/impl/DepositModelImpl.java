package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.DepositHistoryListener;
import com.jason.spread.listener.DepositInfoListener;
import com.jason.spread.listener.ObjectListener;

/**
 * netProfit and timeFlag are passed as Strings; the history and money lookups use dedicated
 * listener types.
 */
public interface DepositModelImpl {
    void getDepositHistory(DepositHistoryListener listener);

    void getDepositMoney(DepositInfoListener listener);

    void requestDeposit(String netProfit,String timeFlag, ObjectListener mListener);

    void saveWxAccount(String account, ObjectListener mListener);
}

/*
 * Declares the deposit request model: a paged request list, a money fetch, and a request that
 * takes the money and a time flag as strings, all reported through ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface UserSellDepositRequestModelImpl {

    void getRequestList(int page,int pageSize,ObjectListener listener);

    void getMoney(ObjectListener listener);

    void request(String money,String timeFlag,ObjectListener listener);
}

/*
 * Declares the sell model: a price update by id with the price as a string, a sell info fetch, and
 * a paged order list filtered by an int status.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface UserSellModelImpl {

    void updatePrice(int id,String price,ObjectListener listener);

    void getSellInfo(ObjectListener listener);

    void getSellOrderList(int status,int pageNum,int pageSize,ObjectListener listener);
}

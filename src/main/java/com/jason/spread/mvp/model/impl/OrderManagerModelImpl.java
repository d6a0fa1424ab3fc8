/*
 * Contract for loading the order list with no input, answered through OrderManagerListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.OrderManagerListener;

public interface OrderManagerModelImpl {
    void getOrderList(OrderManagerListener listener);
}

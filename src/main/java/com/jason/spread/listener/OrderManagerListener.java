/*
 * Callback pair: success gets the list of order data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.OrderManagerBean;

import java.util.List;

public interface OrderManagerListener {
    void success(List<OrderManagerBean.DataBean> data);

    void failed(String msg);
}

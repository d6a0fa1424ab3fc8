/*
 * Declares the payment model: a pre-pay by count and sgId, a pay info lookup by order id through
 * its own listener, an entity pay with shipping id and remark, a plain pay, and a pre-pay info
 * fetch.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.WxPayInfoListener;

public interface WxPayModelImpl {

    void prePay(int count,String sgId,ObjectListener listener);

    void getWxPayInfo(int orderId, WxPayInfoListener listener);

    void entityPay(int shippingId,String remark,ObjectListener listener);

    void pay(ObjectListener listener);

    void getPrePayInfo(ObjectListener listener);
}

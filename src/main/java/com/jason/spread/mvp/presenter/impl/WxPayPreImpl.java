/*
 * Contract implemented by WxPayPre: pre-pay info, pay, pre-pay, entity payment and pay info by
 * order id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface WxPayPreImpl {

    void getPrePayInfo();

    void pay();

    void prePay(int count, String sgId);

    void entityPay(int shippingId, String remark);

    void getWxPayInfo(int orderId);
}

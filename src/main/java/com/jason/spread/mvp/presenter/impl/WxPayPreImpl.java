package com.jason.spread.mvp.presenter.impl;

/**
 * Implemented by WxPayPre, where pay and entityPay share one success callback.
 */
public interface WxPayPreImpl {

    void getPrePayInfo();

    void pay();

    void prePay(int id, String price);

    void entityPay(int id, String addressId);

    void getWxPayInfo(int type);
}

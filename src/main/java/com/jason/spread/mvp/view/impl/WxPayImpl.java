package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.PrePayInfoBean;
import com.jason.spread.bean.WxPayBean;

public interface WxPayImpl extends BaseViewImpl{

    void getPayInfoSuccess(WxPayBean.DataBean data);
    void prePaySuccess();
    /**
     * The order id comes as an int orderId; failed() is still inherited.
     */
    void paySuccess(int orderId);
    void getPreInfoSuccess(PrePayInfoBean.DataBean data);
}

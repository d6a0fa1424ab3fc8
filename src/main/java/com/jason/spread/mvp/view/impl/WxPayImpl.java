package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.PrePayInfoBean;
import com.jason.spread.bean.WxPayBean;

public interface WxPayImpl extends BaseViewImpl{

    void getPayInfoSuccess(WxPayBean.DataBean data);
    void prePaySuccess();
    /**
     * The payment result comes as an int payRes; failed() is still inherited.
     */
    void paySuccess(int payRes);
    void getPreInfoSuccess(PrePayInfoBean.DataBean data);
}

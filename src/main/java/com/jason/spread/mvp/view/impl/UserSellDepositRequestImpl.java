/*
 * Callbacks for money, a request list and a request result message.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.UserSellMoneyBean;
import com.jason.spread.bean.UserSellRequestBean;

import java.util.List;

public interface UserSellDepositRequestImpl extends BaseViewImpl{

    void getMoneySuccess(UserSellMoneyBean.DataBean data);

    /**
     * Receives the inner ResultListBean items rather than the DataBean wrapper.
     */
    void getRequestListSuccess(List<UserSellRequestBean.DataBean.ResultListBean> data);

    void requestSuccess(String message);
}

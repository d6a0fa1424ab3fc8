/*
 * Callbacks for deposit money, deposit history, saving a Wx account and a deposit request.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.DepositHistoryBean;
import com.jason.spread.bean.DepositInfoBean;

import java.util.List;

public interface DepositImpl extends BaseViewImpl{

    void getDepositMoneySuccess(DepositInfoBean.DataBean data);

    void getDepositHistorySuccess(List<DepositHistoryBean.DataBean> data);

    /**
     * The saved account comes back as an int wxid.
     */
    void saveWxAccountSuccess(int wxid);

    /**
     * The request result carries a message string.
     */
    void requestDepositSuccess(String msg);
}

/*
 * Callbacks delivering SellInfoBean deposit info and a UserSellBillBean list; SellInfoBean also
 * feeds UserSellImpl's sell info.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.SellInfoBean;
import com.jason.spread.bean.UserSellBillBean;

import java.util.List;

public interface UserSellDepositHistoryImpl extends BaseViewImpl{

    void getDepositInfoSuccess(SellInfoBean.DataBean data);

    void getDepositListSuccess(List<UserSellBillBean.DataBean> data);
}

/*
 * Callbacks for a user buy list, WxPayBean pay info and confirming the goods.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.UserBuyListBean;
import com.jason.spread.bean.WxPayBean;

import java.util.List;

public interface UserBuyListImpl extends BaseViewImpl{

    void getUserBuyListSuccess(List<UserBuyListBean.DataBean> data);

    void getPayInfoSuccess(WxPayBean.DataBean data);

    void confirmTheGoodsSuccess();
}

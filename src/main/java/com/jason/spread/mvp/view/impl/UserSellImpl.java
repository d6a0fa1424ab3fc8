/*
 * Callbacks for sell info, a sell order list, a price update and certification status;
 * certification reuses CertificationBean and, as in MineResultsImpl, lacks a Success suffix.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.SellInfoBean;
import com.jason.spread.bean.UserSellListBean;

import java.util.List;

public interface UserSellImpl extends BaseViewImpl{

    void getSellInfoSuccess(SellInfoBean.DataBean data);

    void getSellOrderListSuccess(List<UserSellListBean.DataBean> data);

    void updatePriceSuccess();

    void getIsCertification(CertificationBean.DataBean data);
}

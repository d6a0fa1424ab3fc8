/*
 * Matches DepositImpl's four callbacks for money, history, request message and Wx account, except
 * money arrives as MineKanBanBean data.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.DepositHistoryBean;
import com.jason.spread.bean.MineKanBanBean;

import java.util.List;

public interface MediationDepositImpl extends BaseViewImpl{

    void getMoneySuccess(MineKanBanBean.DataBean data);

    void getDepositHistorySuccess(List<DepositHistoryBean.DataBean> data);

    void requestDepositSuccess(String msg);

    void saveWxAccountSuccess(int wxid);
}

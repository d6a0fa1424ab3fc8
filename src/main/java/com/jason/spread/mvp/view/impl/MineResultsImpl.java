/*
 * Callbacks delivering KanBan data, a withdrawal list and certification status.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.MineKanBanBean;
import com.jason.spread.bean.MineWithdrawalBean;

public interface MineResultsImpl extends BaseViewImpl{

    void getKanBanSuccess(MineKanBanBean.DataBean data);

    void getWithdrawalList(MineWithdrawalBean.DataBean data);

    /**
     * Same CertificationBean payload as UserInfoImpl and UserSellImpl.
     */
    void getIsCertification(CertificationBean.DataBean data);
}

/*
 * Callbacks for Cha list, rank list, money and admire results.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.ChaRankBean;

public interface ChaImpl extends BaseViewImpl{

    void getChaListSuccess(ChaListBean.DataBean data);

    /**
     * Money values arrive as int varargs, so a caller may pass any count, including none.
     */
    void getMoneySuccess(int... data);

    void admireSuccess();

    void getChaRankListSuccess(ChaRankBean.DataBean data);
}

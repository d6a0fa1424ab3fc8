/*
 * Callbacks for a mine screen: Cha, corner, Qa, collect and care data, each as a DataBean wrapper,
 * plus admire.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.MineCareBean;
import com.jason.spread.bean.MineQaBean;

public interface MineImpl extends BaseViewImpl{

    /**
     * Shares ChaListBean and CornerListBean payload types with ChaImpl and CornerImpl.
     */
    void getChaListSuccess(ChaListBean.DataBean data);

    void getCornerListSuccess(CornerListBean.DataBean data);

    /**
     * Qa data uses MineQaBean, not the QAListBean that CornerImpl receives.
     */
    void getQaListSuccess(MineQaBean.DataBean data);

    void getCollectListSuccess(CollectBean.DataBean data);

    void getCareSuccess(MineCareBean.DataBean data);

    void admireSuccess();
}

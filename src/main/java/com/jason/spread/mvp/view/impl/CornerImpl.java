/*
 * Callbacks for a corner screen: types, list, rank list, Qa list and Qa classes, plus admire and
 * care actions.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.CornerRankListBean;
import com.jason.spread.bean.CornerTypeBean;
import com.jason.spread.bean.QAListBean;
import com.jason.spread.bean.QaClassBean;

import java.util.List;

public interface CornerImpl extends BaseViewImpl{

    /**
     * Types and Qa classes arrive as plain lists, while list, rank and Qa data arrive as DataBean
     * wrappers.
     */
    void getCornerTypeSuccess(List<CornerTypeBean.DataBean> data);

    void getCornerListSuccess(CornerListBean.DataBean data);

    void getCornerRankListSuccess(CornerRankListBean.DataBean data);

    void getQaListSuccess(QAListBean.DataBean data);

    void getQaClassListSuccess(List<QaClassBean.DataBean> data);

    void admireSuccess();
    void careSuccess();
    void cancelCareSuccess();
}

/*
 * Same actions as QaDetailImpl, but detail arrives as a single QaTakeBean ResultListBean item.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.QaTakeBean;

public interface QaForTakeImpl extends BaseViewImpl{

    void getDetailSuccess(QaTakeBean.DataBean.ResultListBean data);
    void careSuccess();

    void cancelCareSuccess();
    void admireSuccess();
}

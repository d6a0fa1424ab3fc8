/*
 * Callbacks for Qa detail loading plus care, cancel-care and admire results.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.QaDetailBean;

public interface QaDetailImpl extends BaseViewImpl{

    void getDetailSuccess(QaDetailBean.DataBean data);

    void careSuccess();

    void admireSuccess();
    void cancelCareSuccess();
}

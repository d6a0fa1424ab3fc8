/*
 * Callbacks for corner detail loading plus care, cancel-care and admire results.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.CornerDetailBean;

public interface CornerDetailImpl extends BaseViewImpl{

    void getDetailSuccess(CornerDetailBean.DataBean data);

    void careSuccess();

    void cancelCareSuccess();

    void admireSuccess();
}

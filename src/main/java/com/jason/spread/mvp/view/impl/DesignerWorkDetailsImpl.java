/*
 * Callbacks for work detail loading, plus collect and delete results.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.WorkDetailsBean;

public interface DesignerWorkDetailsImpl extends BaseViewImpl{

    void getDetailSuccess(WorkDetailsBean.DataBean data);
    void collectSuccess();
    void deleteSuccess();
}

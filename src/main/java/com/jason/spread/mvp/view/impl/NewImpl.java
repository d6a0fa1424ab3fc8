/*
 * Callbacks for designer top and Japan lists, both DesignerListBean data, and HomeDesignBean
 * active data.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.DesignerListBean;
import com.jason.spread.bean.HomeDesignBean;

public interface NewImpl extends BaseViewImpl{

    void getDesignerTopSuccess(DesignerListBean.DataBean data);

    void getDesignActiveSuccess(HomeDesignBean.DataBean data);

    void getDesignerJapanSuccess(DesignerListBean.DataBean data);
}

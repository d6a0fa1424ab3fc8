/*
 * Single callback delivering DesignerInfoBean designer data.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.DesignerInfoBean;

public interface DesignerInfoImpl extends BaseViewImpl{

    void getDesignerInfoSuccess(DesignerInfoBean.DataBean data);
}

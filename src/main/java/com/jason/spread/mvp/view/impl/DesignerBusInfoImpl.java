/*
 * Single callback delivering DesignerBusInfoBean data.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.DesignerBusInfoBean;

public interface DesignerBusInfoImpl extends BaseViewImpl{

    void designerBusInfoSuccess(DesignerBusInfoBean.DataBean data);
}

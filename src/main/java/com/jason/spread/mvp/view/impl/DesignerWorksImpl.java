/*
 * Single callback delivering DesignerWorksBean data.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.DesignerWorksBean;

public interface DesignerWorksImpl extends BaseViewImpl{

    void getDesignerWorksSuccess(DesignerWorksBean.DataBean data);
}

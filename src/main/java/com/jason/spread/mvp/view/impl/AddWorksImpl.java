/*
 * Callbacks delivering a price list, then the created works' data once adding succeeds.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.AddWorksBean;
import com.jason.spread.bean.PriceBean;

import java.util.List;

public interface AddWorksImpl extends BaseViewImpl{
    void getPriceSuccess(List<PriceBean.DataBean> data);

    void addWorksSuccess(AddWorksBean.DataBean data);
}

/*
 * Single callback delivering GoodsDetailBean detail data.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.GoodsDetailBean;

public interface GoodsDetailImpl extends BaseViewImpl{

    void getDetailSuccess(GoodsDetailBean.DataBean data);
}

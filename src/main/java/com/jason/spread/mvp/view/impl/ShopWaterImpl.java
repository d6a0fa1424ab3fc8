/*
 * Single callback delivering ShopWaterBean data.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.ShopWaterBean;

public interface ShopWaterImpl extends BaseViewImpl{

    void getShopWaterSuccess(ShopWaterBean.DataBean data);
}

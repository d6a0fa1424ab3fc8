/*
 * Single callback delivering the MyShopListBean shop list.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.MyShopListBean;

import java.util.List;

public interface MainImpl extends BaseViewImpl{
    void getShopListSuccess(List<MyShopListBean.DataBean> data);
}

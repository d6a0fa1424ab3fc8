/*
 * Single callback delivering an OrderManagerBean list; interface methods are public even without
 * the modifier.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.OrderManagerBean;

import java.util.List;

public interface OrderManagerImpl extends BaseViewImpl{

    public void getOrderList(List<OrderManagerBean.DataBean> datas);
}

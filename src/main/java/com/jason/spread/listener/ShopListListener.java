/*
 * Callback pair: failed gets a message, and success gets the shop list.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.MyShopListBean;

import java.util.List;

public interface ShopListListener {
    void failed(String msg);

    void success(List<MyShopListBean.DataBean> data);
}

/*
 * Fetches the shop water list from the model and hands the returned ShopWaterBean.DataBean to the
 * view. The request takes no arguments, so this call offers no paging or filtering. Failures go to
 * view.failed with the model's message.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.ShopWaterBean;
import com.jason.spread.listener.ShopWaterListener;
import com.jason.spread.mvp.model.ShopWaterModel;
import com.jason.spread.mvp.model.impl.ShopWaterModelImpl;
import com.jason.spread.mvp.presenter.impl.ShopWaterPreImpl;
import com.jason.spread.mvp.view.impl.ShopWaterImpl;

public class ShopWaterPre implements ShopWaterPreImpl{

    private ShopWaterImpl view;
    private ShopWaterModelImpl model;

    public ShopWaterPre(ShopWaterImpl view) {
        this.view = view;
        model = new ShopWaterModel();
    }


    @Override
    public void getWaterList() {
        // A new listener is created on every call, so each call gets its own callback object.
        model.getWaterList(new ShopWaterListener() {
            @Override
            public void success(ShopWaterBean.DataBean dataBean) {
                view.getShopWaterSuccess(dataBean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}

/*
 * Loads three parts of a store page by shop id through one model: designer info, goods and
 * decoration. Each result goes to its own view callback. All three use the untyped ObjectListener,
 * so each success handler casts the object to the type its view method expects. All three share
 * view.failed for errors, so the callback does not show which request failed. The three calls are
 * independent, and nothing here requires them in a particular order.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.StoreDecorateBean;
import com.jason.spread.bean.StoreDesignerInfoBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.StoreHomeModel;
import com.jason.spread.mvp.model.impl.StoreHomeModelImpl;
import com.jason.spread.mvp.presenter.impl.StoreHomePreImpl;
import com.jason.spread.mvp.view.impl.StoreHomeImpl;

import java.util.List;

public class StoreHomePre implements StoreHomePreImpl{

    private StoreHomeImpl view;
    private StoreHomeModelImpl model;

    public StoreHomePre(StoreHomeImpl view) {
        this.view = view;
        model = new StoreHomeModel();
    }

    @Override
    public void getDesignerInfo(int shopId) {
        model.getDesignerInfo(shopId, new ObjectListener() {
            @Override
            public void success(Object bean) {
                // The cast assumes the model delivers a StoreDesignerInfoBean.DataBean; any other
                // type throws ClassCastException here, before the view is reached.
                view.getDesignerInfoSuccess((StoreDesignerInfoBean.DataBean) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getGoodsInfo(int shopId) {
        model.getGoodsInfo(shopId, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.getGoodsInfoSuccess((List) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getDecorateInfo(int shopId) {
        model.getDecorateInfo(shopId, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.getDecorateInfoSuccess((StoreDecorateBean.DataBean) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

}

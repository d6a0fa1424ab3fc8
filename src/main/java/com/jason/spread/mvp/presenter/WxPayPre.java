/*
 * Presenter for the payment screen that routes its requests to a WxPayModel and reports outcomes
 * to the view it was constructed with. Four of the five requests use an untyped ObjectListener, so
 * their success results are cast or parsed before reaching the view. getWxPayInfo instead uses a
 * WxPayInfoListener that already delivers a WxPayBean.DataBean. Every failure message is forwarded
 * unchanged to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.PrePayInfoBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.WxPayInfoListener;
import com.jason.spread.mvp.model.WxPayModel;
import com.jason.spread.mvp.model.impl.WxPayModelImpl;
import com.jason.spread.mvp.presenter.impl.WxPayPreImpl;
import com.jason.spread.mvp.view.impl.WxPayImpl;

public class WxPayPre implements WxPayPreImpl {

    private WxPayImpl view;
    private WxPayModelImpl model;

    /**
     * The model is created per presenter; the view reference is kept for every callback.
     */
    public WxPayPre(WxPayImpl impl) {
        this.view = impl;
        model = new WxPayModel();
    }

    @Override
    public void prePay(int count, String sgId) {
        model.prePay(count, sgId, new ObjectListener() {
            @Override
            public void success(Object o) {
                // Only completion is signalled; the result object is discarded.
                view.prePaySuccess();
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getPrePayInfo() {
        model.getPrePayInfo(new ObjectListener() {
            @Override
            public void success(Object o) {
                // This cast requires the model to pass a PrePayInfoBean.DataBean.
                view.getPreInfoSuccess((PrePayInfoBean.DataBean) o);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void pay() {
        model.pay(new ObjectListener() {
            @Override
            public void success(Object o) {
                // The result becomes an int through its string form. Integer 42 or the string "42"
                // both yield paySuccess(42). A null result throws NullPointerException, and a
                // non-numeric value such as "42.0" throws NumberFormatException.
                view.paySuccess(Integer.parseInt(o.toString()));
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void entityPay(int shippingId, String remark) {
        model.entityPay(shippingId, remark, new ObjectListener() {
            @Override
            public void success(Object o) {
                // Same int parsing as pay, so both payment paths report through paySuccess with an
                // int.
                view.paySuccess(Integer.parseInt(o.toString()));
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getWxPayInfo(int orderId) {
        // The listener is typed, so no cast is needed before handing the bean to the view.
        model.getWxPayInfo(orderId, new WxPayInfoListener() {
            @Override
            public void success(WxPayBean.DataBean dataBean) {
                view.getPayInfoSuccess(dataBean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}

/*
 * Supports a user's purchase list through one model. It fetches a page of orders filtered by
 * status, fetches payment data for one order, and confirms the goods of an order. Every request
 * uses the untyped ObjectListener, so the success handlers cast the result to a raw List or a
 * WxPayBean.DataBean before calling the view. All three share view.failed. Paging state lives with
 * the caller, which passes page and pageSize on every call.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.WxPayBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.UserBuyListModel;
import com.jason.spread.mvp.model.impl.UserBuyListModelImpl;
import com.jason.spread.mvp.presenter.impl.UserBuyListPreImpl;
import com.jason.spread.mvp.view.impl.UserBuyListImpl;

import java.util.List;

public class UserBuyListPre implements UserBuyListPreImpl{

    private UserBuyListImpl view;
    private UserBuyListModelImpl model;




    public UserBuyListPre(UserBuyListImpl view) {
        this.view = view;
        model = new UserBuyListModel();
    }


    @Override
    public void getUserBuyList(int status,int page,int pageSize) {
        model.getUserBuyList(status, page, pageSize, new ObjectListener() {
            @Override
            public void success(Object bean) {
                // This is a raw List cast, so the element type is not checked here; a wrong
                // element type shows up only when the view reads the items.
                view.getUserBuyListSuccess((List) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getPayInfo(int orderId) {
        model.getPayInfo(orderId, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.getPayInfoSuccess((WxPayBean.DataBean) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void confirmTheGoods(int id) {
        model.confirmTheGoods(id, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.confirmTheGoodsSuccess();
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}

/*
 * Makes three model calls: a paged request list, the current money figures, and submitting a new
 * request for an amount. money and timeFlag are passed as strings without parsing or checks. On
 * success, request hands the view a String cast from the model's object. Every failure from any of
 * the three calls goes to the same view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.UserSellMoneyBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.UserSellDepositRequestModel;
import com.jason.spread.mvp.model.impl.UserSellDepositRequestModelImpl;
import com.jason.spread.mvp.presenter.impl.UserSellDepositRequestPreImpl;
import com.jason.spread.mvp.view.impl.UserSellDepositRequestImpl;

import java.util.List;

public class UserSellDepositRequestPre implements UserSellDepositRequestPreImpl{

    private UserSellDepositRequestImpl view;
    private UserSellDepositRequestModelImpl model;

    public UserSellDepositRequestPre(UserSellDepositRequestImpl view) {
        this.view = view;
        model = new UserSellDepositRequestModel();
    }

    @Override
    public void getRequestList(int page, int pageSize) {
        // Keeps no paging state, since page and pageSize come from the caller on each call. The
        // raw List cast leaves element types unchecked.
        model.getRequestList(page, pageSize, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.getRequestListSuccess((List) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getMoney() {
        model.getMoney(new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.getMoneySuccess((UserSellMoneyBean.DataBean) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void request(String money, String timeFlag) {
        model.request(money, timeFlag, new ObjectListener() {
            @Override
            public void success(Object bean) {
                // The cast assumes the model delivers a String; any other type throws
                // ClassCastException before the view is called.
                view.requestSuccess((String) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}

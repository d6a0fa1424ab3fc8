/*
 * Presenter that loads the order list from an OrderManagerModel made in the constructor and hands
 * the list to view.getOrderList, or the failure message to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.OrderManagerBean;
import com.jason.spread.listener.OrderManagerListener;
import com.jason.spread.mvp.model.OrderManagerModel;
import com.jason.spread.mvp.model.impl.OrderManagerModelImpl;
import com.jason.spread.mvp.presenter.impl.OrderManagerPreImpl;
import com.jason.spread.mvp.view.impl.OrderManagerImpl;

import java.util.List;

public class OrderManagerPre implements OrderManagerPreImpl {
    private OrderManagerImpl view;
    private OrderManagerModelImpl model;

    public OrderManagerPre(OrderManagerImpl view) {
        this.view = view;
        model = new OrderManagerModel();
    }

    @Override
    public void getOrderList() {
        model.getOrderList(new OrderManagerListener() {
            @Override
            public void success(List<OrderManagerBean.DataBean> list) {
                // The typed OrderManagerListener delivers a List directly, so no cast is needed,
                // and the list goes to the view unchanged, with no check for an empty list.
                view.getOrderList(list);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }
}

/*
 * Fetches the order list from dealOrder/getMyOrderList with no request fields. It hands the parsed
 * OrderManagerBean data, or the server message, to an OrderManagerListener.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.OrderManagerBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.OrderManagerListener;
import com.jason.spread.mvp.model.impl.OrderManagerModelImpl;
import com.jason.spread.utils.net.BaseRequest;

public class OrderManagerModel implements OrderManagerModelImpl {
    @Override
    public void getOrderList(OrderManagerListener listener) {
        BaseRequest.post(null, "dealOrder/getMyOrderList", new ObjectListener() {
            @Override
            public void success(Object data) {
                OrderManagerBean bean = new Gson().fromJson(data.toString(), OrderManagerBean.class);
                // "200".equals(...) puts the constant first. A reply whose error field is missing,
                // and so parsed as null, is therefore treated as a failure rather than throwing.
                if ("200".equals(bean.getError())) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }
}

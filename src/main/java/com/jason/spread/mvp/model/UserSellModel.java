/*
 * Serves the seller's side of orders with three calls: overall profit info, a paged order list
 * filtered by status, and changing an order's total price. The two read calls parse replies with
 * Gson into SellInfoBean and UserSellListBean and pass on their data. updatePrice reads the raw
 * JSON and reports an empty success or the server's message. The calls share no state.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.SellInfoBean;
import com.jason.spread.bean.UserSellListBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.UserSellModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSellModel implements UserSellModelImpl {


    @Override
    public void getSellInfo(final ObjectListener listener) {
        //获取销售信息
        BaseRequest.post(null, "dealOrder/queryProfitOfAllSuccessfullyReceivedOrdersInMyShop", new ObjectListener() {
            @Override
            public void success(Object o) {
                // The reply is parsed as SellInfoBean; only its data object is passed on, and only
                // when the code is "200".
                SellInfoBean sellInfoBean = new Gson().fromJson(o.toString(), SellInfoBean.class);
                if (sellInfoBean.getError().equals("200")) {
                    listener.success(sellInfoBean.getData());
                } else {
                    listener.failed(sellInfoBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                // Transport failures are forwarded unchanged.
                listener.failed(s);
            }
        });
    }

    @Override
    public void getSellOrderList(int status, int pageNum, int pageSize, final ObjectListener listener) {
        //获取销售列表
        HashMap<String, String> params = new HashMap<>();
        // Status, page number and page size are sent exactly as given; for example, status 1, page
        // 2 and size 10 become "1", "2" and "10". What each status means is defined by the server.
        params.put("status", String.valueOf(status));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        BaseRequest.post(params, "dealOrder/getShopOrderList", new ObjectListener() {
            @Override
            public void success(Object o) {
                UserSellListBean userSellListBean = new Gson().fromJson(o.toString(), UserSellListBean.class);
                // Code "200" passes the list data on; other codes pass the bean's message.
                if (userSellListBean.getError().equals("200")) {
                    listener.success(userSellListBean.getData());
                } else {
                    listener.failed(userSellListBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }

    @Override
    public void updatePrice(int orderId, String money, final ObjectListener listener) {
        //修改价格
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        // The new total goes out as the caller's string under a key named like the endpoint
        // itself. It is not parsed or rounded here, so "99.9" is sent as "99.9".
        params.put("updateOrderTotalPrice", money);
        BaseRequest.post(params, "dealOrder/updateOrderTotalPrice", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // A successful update returns no data; success carries an empty string.
                    if (jsonObject.getString("error").equals("200")) {
                        listener.success("");
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                // Request failures reach the caller as they are.
                listener.failed(s);
            }
        });
    }
}

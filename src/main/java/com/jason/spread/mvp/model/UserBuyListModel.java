/*
 * Backs the buyer's order list with three calls: paging through orders by status, fetching payment
 * parameters for one order, and confirming receipt of goods. getUserBuyList and getPayInfo parse
 * replies with Gson into UserBuyListBean and WxPayBean and pass on the bean's data.
 * confirmTheGoods reads the raw JSON and signals success with an empty string. The calls share no
 * state, so payment info can be fetched before or after the list.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.UserBuyListBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.UserBuyListModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserBuyListModel implements UserBuyListModelImpl {
    @Override
    public void getUserBuyList(int status, int pageNum, int pageSize, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // The three paging values are sent exactly as given; for example, status 2, page 1 and
        // size 20 become "2", "1" and "20". What each status number means is defined by the
        // server.
        params.put("status", String.valueOf(status));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        BaseRequest.post(params, "dealOrder/getMyOrderList", new ObjectListener() {
            @Override
            public void success(Object o) {
                UserBuyListBean userBuyListBean = new Gson().fromJson(o.toString(), UserBuyListBean.class);
                // Code "200" passes the parsed list data on; any other code passes the bean's
                // message.
                if (userBuyListBean.getError().equals("200")) {
                    listener.success(userBuyListBean.getData());
                } else {
                    listener.failed(userBuyListBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }

    @Override
    public void getPayInfo(int orderId, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // Payment info is requested per order id. Only the data object of the parsed WxPayBean
        // reaches the listener.
        params.put("orderId", String.valueOf(orderId));
        BaseRequest.post(params, "dealOrder/getAppPayInfo", new ObjectListener() {
            @Override
            public void success(Object o) {
                WxPayBean wxPayBean = new Gson().fromJson(o.toString(), WxPayBean.class);
                // Same success rule as the list call: the exact code "200".
                if (wxPayBean.getError().equals("200")) {
                    listener.success(wxPayBean.getData());
                } else {
                    listener.failed(wxPayBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }

    @Override
    public void confirmTheGoods(int id, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // The id argument is the order id and is sent as "orderId", the same key getPayInfo uses.
        params.put("orderId", String.valueOf(id));
        BaseRequest.post(params, "dealOrder/confirmExpress", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // Confirmation returns no data; success carries an empty string and failure
                    // carries the server's message.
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
                listener.failed(s);
            }
        });
    }
}

/*
 * Fetches one page of the shop's order flow for a bill history view. The page number and size are
 * sent as strings. Gson maps the reply onto UserSellBillBean, whose error code chooses between
 * passing its data and passing its message.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.UserSellBillBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.UserSellDepositHistoryModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class UserSellDepositHistoryModel implements UserSellDepositHistoryModelImpl {
    @Override
    public void getBill(int pageNum, int pageSize, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // Both paging values are sent exactly as given; for example, pageNum 2 and pageSize 15
        // become "2" and "15".
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        BaseRequest.post(params, "shop/getShopOrderFlow", new ObjectListener() {
            @Override
            public void success(Object o) {
                UserSellBillBean userSellBillBean = new Gson().fromJson(o.toString(), UserSellBillBean.class);
                // Code "200" hands the whole data object to the listener; any other code hands
                // over the bean's message.
                if (userSellBillBean.getError().equals("200")) {
                    listener.success(userSellBillBean.getData());
                } else {
                    listener.failed(userSellBillBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                // Request failures reach the caller unchanged.
                listener.failed(s);
            }
        });
    }
}

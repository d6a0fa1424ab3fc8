/*
 * Fetches the shop's stream list in a single request and passes the parsed list to a
 * ShopWaterListener. Gson maps the reply onto ShopWaterBean. Its error code chooses between
 * handing over the data and reporting the server's message.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.ShopWaterBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.ShopWaterListener;
import com.jason.spread.mvp.model.impl.ShopWaterModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class ShopWaterModel implements ShopWaterModelImpl {

    @Override
    public void getWaterList(final ShopWaterListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // Only pageSize is sent, and it is set to 1000 so that one request is meant to return the
        // whole list. No page number is sent, so there is no later page to ask for.
        params.put("pageSize", "1000");
        BaseRequest.post(params, "app/designer/getStreamForApp", new ObjectListener() {
            @Override
            public void success(Object o) {
                ShopWaterBean shopWaterBean = new Gson().fromJson(o.toString(), ShopWaterBean.class);
                // With the literal first, a reply without an error field takes the failed branch.
                if ("200".equals(shopWaterBean.getError()))
                    listener.success(shopWaterBean.getData());
                else
                    listener.failed(shopWaterBean.getMessage());
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }
}

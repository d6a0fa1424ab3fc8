/*
 * Wraps three server calls for one product record: fetching its details, adding it to favourites
 * and deleting it. Each call builds a string map, sends it through BaseRequest.post to a fixed
 * path, and gets back an object whose string form is parsed as JSON. A reply is a success only
 * when its error field equals "200"; any other code passes the reply's message to the caller's
 * failed. A transport failure reaches that same failed callback, so callers see one failure path.
 * No state is kept between calls.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.WorkDetailsBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.WorkDetailsListener;
import com.jason.spread.mvp.model.impl.DesignerWorkDetailsModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DesignerWorkDetailsModel implements DesignerWorkDetailsModelImpl {
    /**
     * Sends the stock id under miniShopStockId and, on "200", hands only the bean's data part to
     * getDetailSuccess, not the whole reply.
     */
    @Override
    public void getDetails(String stockId, final WorkDetailsListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("miniShopStockId", stockId);
        BaseRequest.post(map, "product/getProductDetailForCustomer", new ObjectListener() {
            @Override
            public void success(Object object) {
                WorkDetailsBean bean = new Gson().fromJson(object.toString(), WorkDetailsBean.class);
                if ("200".equals(bean.getError())) {
                    listener.getDetailSuccess(bean.getData());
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

    /**
     * Reuses WorkDetailsBean only to read the error and message fields of this reply; success gets
     * an empty string, so the caller learns the outcome and nothing else.
     */
    @Override
    public void collect(String goodsId, String shopId, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("shopId", shopId);
        BaseRequest.post(map, "app/fav/addProduction", new ObjectListener() {
            @Override
            public void success(Object object) {
                WorkDetailsBean bean = new Gson().fromJson(object.toString(), WorkDetailsBean.class);
                if ("200".equals(bean.getError())) {
                    listener.success("");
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

    /**
     * Only error and message are read, so the reply is parsed with org.json instead of Gson. The
     * key here is goodId, not goodsId as in collect.
     */
    @Override
    public void delete(String goodId, String shopId, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("goodId", goodId);
        map.put("shopId", shopId);
        BaseRequest.post(map, "product/deleteProduct", new ObjectListener() {
            @Override
            public void success(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    // getString throws JSONException when the error or message key is absent, and
                    // that exception lands in the catch below.
                    if ("200".equals(jsonObject.getString("error"))) {
                        listener.success("");
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }
}

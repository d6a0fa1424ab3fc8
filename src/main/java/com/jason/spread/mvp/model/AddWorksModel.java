/*
 * Submits a product form and fetches sell prices, parsing each reply with Gson. addWorks picks its
 * path from the map, sending it to edit when "goodId" is present and to create otherwise, and
 * passes the parsed data to AddWorksListener. getPriceList posts a null map and passes the
 * PriceBean data list to PriceListener. Any error code other than "200" becomes failed with the
 * server's message.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.AddWorksBean;
import com.jason.spread.bean.PriceBean;
import com.jason.spread.listener.AddWorksListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.PriceListener;
import com.jason.spread.mvp.model.impl.AddWorksModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class AddWorksModel implements AddWorksModelImpl {
    @Override
    public void addWorks(HashMap<String, String> map, final AddWorksListener listener) {
        // A map holding goodId goes to product/editProduct, and one without it goes to
        // product/createProduct; only the key's presence counts, not its value.
        BaseRequest.post(map, map.containsKey("goodId") ? "product/editProduct" : "product/createProduct", new ObjectListener() {
            @Override
            public void success(Object json) {
                AddWorksBean bean = new Gson().fromJson(json.toString(), AddWorksBean.class);
                // With the constant first, a reply with no error field compares false and goes to
                // failed instead of throwing.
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

    @Override
    public void getPriceList(final PriceListener listener) {
        BaseRequest.post(null, "product/getSellPrice", new ObjectListener() {
            @Override
            public void success(Object json) {
                // The same constant-first check below sends a missing error code to failed.
                PriceBean bean = new Gson().fromJson(json.toString(), PriceBean.class);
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

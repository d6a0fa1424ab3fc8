/*
 * Loads the three parts of a shop's home page: designer info, product list and decoration details.
 * Each part has its own request keyed by the same shop id. The three methods share no state and
 * can be called in any order. Each parses its reply with Gson into its own bean and passes on only
 * that bean's data, or its message, to the listener given for that call.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.StoreDecorateBean;
import com.jason.spread.bean.StoreDesignerInfoBean;
import com.jason.spread.bean.StoreGoodsBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.StoreHomeModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class StoreHomeModel implements StoreHomeModelImpl {
    @Override
    public void getDesignerInfo(int id, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // The int id is sent as the string shopId. All three requests use this same key, so one id
        // loads the whole page.
        params.put("shopId", String.valueOf(id));
        BaseRequest.post(params, "shop/getShopInfo", new ObjectListener() {
            @Override
            public void success(Object o) {
                StoreDesignerInfoBean storeDesignerInfoBean = new Gson().fromJson(o.toString(), StoreDesignerInfoBean.class);
                // Success requires the exact code "200"; the listener then receives the parsed
                // data object, not the raw reply.
                if (storeDesignerInfoBean.getError().equals("200")) {
                    listener.success(storeDesignerInfoBean.getData());
                } else {
                    listener.failed(storeDesignerInfoBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }

    @Override
    public void getGoodsInfo(int id, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", String.valueOf(id));
        // Asking for a page size of 1000 with no page number requests the shop's products in a
        // single page.
        params.put("pageSize", "1000");
        BaseRequest.post(params, "shop/getShopEntityProduct", new ObjectListener() {
            @Override
            public void success(Object o) {
                StoreGoodsBean storeShopGoodsBean = new Gson().fromJson(o.toString(), StoreGoodsBean.class);
                // Same rule as the shop info call: the code "200" passes StoreGoodsBean's data on,
                // and anything else passes its message.
                if (storeShopGoodsBean.getError().equals("200")) {
                    listener.success(storeShopGoodsBean.getData());
                } else {
                    listener.failed(storeShopGoodsBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }

    @Override
    public void getDecorateInfo(int id, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("shopId", String.valueOf(id));
        // Decoration details come from a different path, advance/shopDetail, but use the same
        // shopId key as the other two calls.
        BaseRequest.post(params, "advance/shopDetail", new ObjectListener() {
            @Override
            public void success(Object o) {
                StoreDecorateBean storeDecorateBean = new Gson().fromJson(o.toString(), StoreDecorateBean.class);
                // The parsed decoration data goes to the listener only on code "200".
                if (storeDecorateBean.getError().equals("200")) {
                    listener.success(storeDecorateBean.getData());
                } else {
                    listener.failed(storeDecorateBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }
}

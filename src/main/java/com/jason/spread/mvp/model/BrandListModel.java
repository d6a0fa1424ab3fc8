/*
 * Fetches one page of data from shop/getIndexInfo and hands the parsed BrandLIstBean data to the
 * caller. The page size and page number are sent as decimal strings, and an error code other than
 * "200" becomes failed with the server's message.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.BrandLIstBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.BrandListModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class BrandListModel implements BrandListModelImpl {
    @Override
    public void getBrandList(final ObjectListener listener, int pageSize, int pageNum) {
        // The listener comes first in the parameter list, so a call with (l, 20, 1) sends pageSize
        // "20" and pageNum "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));

        BaseRequest.post(map, "shop/getIndexInfo", new ObjectListener() {
            @Override
            public void success(Object json) {
                // Gson maps the whole reply, and only its data part reaches success.
                BrandLIstBean bean = new Gson().fromJson(json.toString(), BrandLIstBean.class);
                // A non-"200" code goes to the caller's failed, which shows the message.
                if (bean.getError().equals("200"))
                    listener.success(bean.getData());
                else
                    listener.failed(bean.getMessage());
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }
}

/*
 * Loads two designer lists. getAllDesigner passes the reply's data object to the caller as an
 * org.json JSONObject without mapping it to a bean. getStarDesigner requests type "1" designers in
 * a single large page and passes the DesignerListBean data. Both methods use the "200" error code
 * to choose between success and failed.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.DesignerListBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.BoxModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BoxModel implements BoxModelImpl {
    @Override
    public void getAllDesigner(final ObjectListener listener) {
        BaseRequest.post(null, "app/fav/getDesignerAddressBook", new ObjectListener() {
            @Override
            public void success(Object json) {
                try {
                    JSONObject object = new JSONObject(json.toString());
                    if ("200".equals(object.getString("error"))) {
                        // The caller receives a JSONObject, not a bean, and must read it with
                        // org.json; if data is missing or is not an object, getJSONObject throws,
                        // and no callback runs.
                        listener.success(object.getJSONObject("data"));
                    } else {
                        listener.failed(object.getString("message"));
                    }
                } catch (JSONException e) {
                    // A parse failure only prints its stack trace here.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    @Override
    public void getStarDesigner(final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // Page 0 with size 1000 asks for up to 1000 designers in one request, so this call does no
        // paging of its own.
        map.put("pageNum", String.valueOf(0));
        map.put("pageSize", String.valueOf(1000));
        map.put("type", "1");
        BaseRequest.post(map, "app/designer/getDesignerList", new ObjectListener() {
            @Override
            public void success(Object json) {
                // The parsed bean's data part goes to success, and its message goes to failed.
                DesignerListBean bean = new Gson().fromJson(json.toString(), DesignerListBean.class);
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

/*
 * Fetches the detail of one corner by id. The id is posted to corner/getCornerDetail, and Gson
 * parses the reply into CornerDetailBean. Its data goes to success when error is "200"; otherwise
 * its message goes to failed. Transport failures pass through unchanged.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.CornerDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.CornerDetailModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class CornerDetailModel implements CornerDetailModelImpl {

    @Override
    public void getDetail(int cornerId, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as decimal text, so cornerId 7 becomes "7".
        map.put("cornerId", String.valueOf(cornerId));

        BaseRequest.post(map, "corner/getCornerDetail", new ObjectListener() {
            @Override
            public void success(Object o) {
                CornerDetailBean bean = new Gson().fromJson(o.toString(), CornerDetailBean.class);
                if (bean.getError().equals("200")) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String errMsg) {
                listener.failed(errMsg);
            }
        });
    }
}

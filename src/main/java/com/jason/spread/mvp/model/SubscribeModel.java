/*
 * Posts a designer id to the favourites endpoint and turns the reply's status into a number for
 * the caller. On code "200" the listener's success receives 0 when status is 1, and 1 for any
 * other status. Other codes send the server's message to failed.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.SubscribeModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeModel implements SubscribeModelImpl {
    @Override
    public void subscribe(String designerId, final ObjectListener listener) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The designer id is sent as given under the plain key "id".
        paramsMap.put("id", designerId);
        BaseRequest.post(paramsMap, "app/fav/addDesigner", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if (jsonObject.getString("error").equals("200")) {
                        // The mapping is inverted: status 1 reports 0, while any other status,
                        // such as 0 or 2, reports 1. Callers must read the success argument with
                        // this mapping, not as the raw status.
                        if (jsonObject.getInt("status") == 1) {
                            listener.success(0);
                        } else {
                            listener.success(1);
                        }
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                // Transport failures reach the caller unchanged.
                listener.failed(s);
            }
        });
    }
}

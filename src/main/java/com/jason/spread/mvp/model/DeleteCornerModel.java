/*
 * Deletes one corner by id: the id is posted as text to corner/delCorner and the JSON reply is
 * checked with org.json. An error of "200" gives the caller an empty-string success, and any other
 * value sends the reply's message to failed. A malformed reply only prints its JSONException, so
 * neither callback runs.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.DeleteCornerModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteCornerModel implements DeleteCornerModelImpl {

    @Override
    public void deleteCorner(int id, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        BaseRequest.post(map, "corner/delCorner", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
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
            public void failed(String errMsg) {
                listener.failed(errMsg);
            }
        });
    }
}

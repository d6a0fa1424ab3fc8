/*
 * Saves edited profile fields by posting the caller's map to setting/setDetail. Success gets an
 * empty string when the reply's error field is "200"; otherwise the reply message goes to failed.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.EditUserInfoModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserInfoModel implements EditUserInfoModelImpl {
    @Override
    public void editInfo(HashMap<String, String> map, final ObjectListener listener) {
        BaseRequest.post(map, "setting/setDetail", new ObjectListener() {
            @Override
            public void success(Object object) {
                try {
                    // Casts the reply straight to String where the other models call toString, so
                    // the reply must already be a String; the JSONException catch does not cover a
                    // ClassCastException.
                    JSONObject jsonObject = new JSONObject((String) object);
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

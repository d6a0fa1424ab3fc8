package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.DesignerLiveStatusModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up the live room for one user.
 */
public class DesignerLiveStatusModel implements DesignerLiveStatusModelImpl {

    @Override
    public void getDesignerLiveStatus(String userId, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        BaseRequest.post(map, "live/getRoomByUserId", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if ("200".equals(jsonObject.getString("error"))) {
                        // getJSONObject requires "data" to be an object. A null or missing room
                        // throws, is only logged, and no callback runs.
                        // The raw JSONObject is passed on, so callers read the room fields
                        // themselves.
                        listener.success(jsonObject.getJSONObject("data"));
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

/*
 * Creates or updates a live room's title and description on the server. The caller's userId is
 * used as the room key. The reply's "error" code then decides between an empty success and the
 * server's message.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.SetLiveInfoModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SetLiveInfoModel implements SetLiveInfoModelImpl {

    @Override
    public void setLiveInfo(String userId, String title, String description, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // Rooms are keyed by user: the userId argument is sent under the roomId field, so one user
        // maps to one room id.
        params.put("roomId",userId);
        params.put("title", title);
        params.put("description", description);
        BaseRequest.post(params, "live/addTrtcLive", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // Exact code "200" means the room was accepted; success carries an empty
                    // string and no room data.
                    if ("200".equals(jsonObject.getString("error"))) {
                        listener.success("");
                    }else{
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                // Transport failures are passed through unchanged.
                listener.failed(s);
            }
        });
    }
}

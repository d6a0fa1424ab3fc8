/*
 * Handles live sessions: fetching the user's signature and ID from authz/account/getMyTRTCInfo,
 * then opening and closing a live session for a user ID. All three methods post through
 * BaseRequest.post and read the reply with org.json, checking that error equals "200" before
 * acting. getPerMission hands two strings to an OpenLiveListener. openLive and closeLive only
 * report success with an empty string, or failure with the server message. The code enforces no
 * call order; each request stands alone.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.OpenLiveListener;
import com.jason.spread.mvp.model.impl.OpenLiveModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenLiveModel implements OpenLiveModelImpl {
    @Override
    public void getPerMission(OpenLiveListener liveListener) {
        BaseRequest.post(null, "authz/account/getMyTRTCInfo", new ObjectListener() {
            @Override
            public void success(Object data) {
                try {
                    JSONObject jb = new JSONObject(data.toString());
                    if ("200".equals(jb.getString("error"))) {
                        // On success the data object must hold UserSig as a string and UserID as
                        // an integer. UserID is turned into text, for example 1024 becomes "1024",
                        // before both are passed to success as signature then ID.
                        JSONObject dt = jb.getJSONObject("data");
                        liveListener.success(dt.getString("UserSig"),String.valueOf(dt.getInt("UserID")));
                    } else {
                        liveListener.failed(jb.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                liveListener.failed(msg);
            }
        });
    }

    @Override
    public void openLive(String userId, ObjectListener objectListener) {
        HashMap<String, String> params = new HashMap<>();
        // userId goes to the server as given. openLive and closeLive send the same single field
        // and differ only in endpoint.
        params.put("userId",userId);

        BaseRequest.post(params, "live/open", new ObjectListener() {
            @Override
            public void success(Object data) {
                try {
                    JSONObject jb = new JSONObject(data.toString());
                    if ("200".equals(jb.getString("error"))) {
                        // An empty string is passed on success, so callers learn only that the
                        // open succeeded, not any data the server returned.
                        objectListener.success("");
                    } else {
                        objectListener.failed(jb.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                objectListener.failed(msg);
            }
        });
    }

    @Override
    public void closeLive(String userId, ObjectListener objectListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId",userId);

        BaseRequest.post(params, "live/close", new ObjectListener() {
            @Override
            public void success(Object data) {
                try {
                    JSONObject jb=new JSONObject(data.toString());
                    if ("200".equals(jb.getString("error"))) {
                        // Same handling as openLive: an empty string on success, and the server
                        // message when error is not "200".
                        objectListener.success("");
                    } else {
                        objectListener.failed(jb.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                objectListener.failed(msg);
            }
        });
    }
}

/*
 * Sends follow-status requests about one other user through BaseRequest.post and turns each JSON
 * reply into a call on the caller's ObjectListener. Each of the three methods puts passiveUserId
 * into a String-to-String map, posts it to its own attention endpoint, and reads the reply with
 * org.json. An "error" field equal to "200" means success, and any other value sends the reply's
 * "message" to failed. Transport failures reach the caller's failed unchanged.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.CareModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CareModel implements CareModelImpl {

    /**
     * Creates the relation for passiveUserId, with additionalEnum passed through unchanged as a
     * second form field. On success the caller gets an empty string, not any data from the reply.
     */
    @Override
    public void care(int passiveUserId, String additionalEnum, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // The map holds only strings, so the int id travels as its decimal text; 42 becomes "42".
        map.put("passiveUserId", String.valueOf(passiveUserId));
        map.put("additionalEnum", additionalEnum);
        BaseRequest.post(map, "attention/createAttention", new ObjectListener() {
            @Override
            public void success(Object o) {
                // If the reply is not valid JSON or lacks "error" or "message", the JSONException
                // is only printed and neither listener callback runs.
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

    /**
     * Removes the relation for passiveUserId, reporting success and failure the same way as care.
     */
    @Override
    public void cancelCare(int passiveUserId, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("passiveUserId", String.valueOf(passiveUserId));
        BaseRequest.post(map, "attention/delAttention", new ObjectListener() {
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

    /**
     * Asks whether the relation exists and hands the reply's "data" to success as a Boolean.
     * getBoolean throws if data is missing or is neither a boolean nor the text true/false. In
     * that case the exception is only printed and no callback runs.
     */
    @Override
    public void isCare(int passiveUserId, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("passiveUserId", String.valueOf(passiveUserId));
        BaseRequest.post(map, "attention/getAttentionStatus", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if ("200".equals(jsonObject.getString("error"))) {
                        listener.success(jsonObject.getBoolean("data"));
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

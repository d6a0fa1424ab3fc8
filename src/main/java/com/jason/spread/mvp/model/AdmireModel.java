/*
 * Casts a vote by posting an id and an additionalEnum string to vote/addVote. A reply whose error
 * field is "200" calls success with an empty string. Any other code calls failed with the reply's
 * message, and a transport failure is passed on unchanged.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.AdmireModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmireModel implements AdmireModelImpl {
    @Override
    public void addMire(int id, String additionalEnum, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // The int id is sent as its decimal string, so 12 becomes "12".
        map.put("id", String.valueOf(id));
        map.put("additionalEnum", additionalEnum);
        BaseRequest.post(map, "vote/addVote", new ObjectListener() {
            @Override
            public void success(Object json) {
                try {
                    JSONObject object = new JSONObject(json.toString());
                    if (object.getString("error").equals("200"))
                        listener.success("");
                    else
                        listener.failed(object.getString("message"));
                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks a field, ends here, and no callback
                    // runs.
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

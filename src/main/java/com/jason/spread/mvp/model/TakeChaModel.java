/*
 * Submits an entry to a challenge: a text description plus picture and video references, keyed by
 * the challenge id. The arguments are posted under the server's field names. The reply's "error"
 * code decides between an empty success and the server's message.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.TakeChaModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeChaModel implements TakeChaModelImpl {
    @Override
    public void take(int id, String content, String pics, String videos, final ObjectListener listener) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The int id is converted to a string and sent as challengeId.
        paramsMap.put("challengeId",String.valueOf(id));
        paramsMap.put("description", content);
        // Pictures and videos arrive as ready-made strings and are sent as picUrls and videoUrls.
        // Nothing here splits, joins or checks them, so their format is set by the caller.
        paramsMap.put("picUrls", pics);
        paramsMap.put("videoUrls", videos);
        BaseRequest.post(paramsMap, "challenge/joinChallenge", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // Exact code "200" means the entry was accepted; success carries an empty
                    // string.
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
            public void failed(String s) {
                // Network-level failures are forwarded as they are.
                listener.failed(s);
            }
        });
    }
}

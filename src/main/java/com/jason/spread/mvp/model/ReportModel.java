/*
 * Sends a user report to the server and reduces the reply to a pass or fail signal for the caller.
 * The category, ids and reason are packed into a string map and posted asynchronously. The reply's
 * "error" field then decides which callback runs: success with an empty string, or failed with the
 * server's message.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.ReportModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportModel implements ReportModelImpl {

    @Override
    public void report(String category, int eventId, int passiveUserId, String reason, final ObjectListener listener) {
        // Every value travels as a string, so the int ids are converted with String.valueOf; for
        // example, eventId 42 is sent as "42".
        HashMap<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("eventId", String.valueOf(eventId));
        params.put("passiveUserId", String.valueOf(passiveUserId));
        params.put("reason", reason);
        BaseRequest.post(params, "report/createReport", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // Only the exact code "200" counts as success, and success carries no data.
                    // Any other code sends the server's "message" text to failed.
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
                // Transport failures are forwarded unchanged, so the caller handles network errors
                // and server-reported errors through the same failed callback.
                listener.failed(s);
            }
        });
    }
}

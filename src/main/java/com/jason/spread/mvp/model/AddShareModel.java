/*
 * Logs a share by posting its type, related id and sender id, with status fixed to "true". The
 * reply is never read, so only a transport failure reaches the caller.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.AddShareModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class AddShareModel implements AddShareModelImpl {
    @Override
    public void addShare(String type, String relationId, String fromUserId, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("relationId", relationId);
        map.put("fromUserId", fromUserId);
        // Status is not a parameter, so every log is sent with the string "true".
        map.put("status", "true");

        BaseRequest.post(map, "share/addShareLog", new ObjectListener() {
            // The reply is ignored here, so the caller's success is never called.
            @Override
            public void success(Object json) {

            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }
}

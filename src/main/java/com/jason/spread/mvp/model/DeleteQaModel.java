/*
 * Posts the id as text to experienceQA/delMyProblemOrReply and checks the JSON reply with
 * org.json. An error of "200" reports an empty string to success; otherwise the reply's message
 * goes to failed. Transport failures pass through unchanged.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.DeleteQaModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deletes one of the user's Q&A problems or replies by id. The method is named deleteQa.
 */
public class DeleteQaModel implements DeleteQaModelImpl {

    @Override
    public void deleteQa(int id, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        BaseRequest.post(map, "experienceQA/delMyProblemOrReply", new ObjectListener() {
            @Override
            public void success(Object o) {
                // If the reply cannot be parsed or lacks error or message, the JSONException is
                // only printed and the caller gets no callback.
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

/*
 * Fetches the details of one experience question by ID and passes the QaDetailBean data, or the
 * server's message, to the listener.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.QaDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.QaModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class QaModel implements QaModelImpl {
    @Override
    public void getQaDetail(int id, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        // The int ID is sent as text, for example 42 becomes "42", under the key id.
        // QaForTakeModel uses the same key for its own endpoint.
        params.put("id", String.valueOf(id));
        BaseRequest.post(params, "experienceQA/getProblemDetails", new ObjectListener() {
            @Override
            public void success(Object data) {
                QaDetailBean bean = new Gson().fromJson(data.toString(), QaDetailBean.class);
                if (bean.getError().equals("200")) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }
}

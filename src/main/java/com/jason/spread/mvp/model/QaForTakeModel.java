/*
 * Fetches replies for a question ID from experienceQA/getReplayByOne and hands the listener only
 * the first entry of the returned result list.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.QaTakeBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.QaForTakeModelIMpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class QaForTakeModel implements QaForTakeModelIMpl {
    @Override
    public void getDetail(int id, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        params.put("id", String.valueOf(id));
        BaseRequest.post(params, "experienceQA/getReplayByOne", new ObjectListener() {
            @Override
            public void success(Object data) {
                QaTakeBean bean = new Gson().fromJson(data.toString(), QaTakeBean.class);
                if (bean.getError().equals("200")) {
                    // get(0) needs at least one entry in the result list. Later entries are not
                    // forwarded, so the caller receives a single item rather than the list.
                    listener.success(bean.getData().getResultList().get(0));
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

/*
 * Reads promotion figures: a count summary from intermediarySharing/getPersonCount and a paged
 * person list from intermediarySharing/getPersonList. Both post through BaseRequest.post and parse
 * the reply with Gson. They forward data when error is "200" and the server message otherwise. The
 * two calls share no state.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.PromoteListBean;
import com.jason.spread.bean.PromotePeopleBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.PromoteModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class PromoteModel implements PromoteModelImpl {
    @Override
    public void getPromoteInfo(ObjectListener listener) {
        // No params are sent; the count reply is read into PromotePeopleBean, and only its data
        // goes to success.
        BaseRequest.post(null, "intermediarySharing/getPersonCount", new ObjectListener() {
            @Override
            public void success(Object data) {
                PromotePeopleBean bean = new Gson().fromJson(data.toString(), PromotePeopleBean.class);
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

    @Override
    public void getPromoteList(int pageNum, int pageSize, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        // Page number and size both come from the caller and are sent as text; for example, 1 and
        // 15 become "1" and "15".
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        BaseRequest.post(params, "intermediarySharing/getPersonList", new ObjectListener() {
            @Override
            public void success(Object data) {
                // Each page is read into PromoteListBean; combining pages is left to the caller.
                PromoteListBean bean = new Gson().fromJson(data.toString(), PromoteListBean.class);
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

/*
 * Requests three paged lists: official activities, plus two designer lists that share one endpoint
 * and differ only in the type field. Each method takes pageNum and pageSize from the caller and
 * converts them to strings for the request map. It then posts through BaseRequest.post, parses the
 * reply with Gson and forwards the bean's data or message to the listener. No state is kept
 * between calls.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.DesignerListBean;
import com.jason.spread.bean.HomeDesignBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.NewModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class NewModel implements NewModelImpl {
    @Override
    public void getActiveList(int pageNum, int pageSize, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        // String.valueOf turns the ints into text; for example, pageNum 2 and pageSize 20 become
        // "2" and "20".
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        BaseRequest.post(params, "officialActivity/getList", new ObjectListener() {
            @Override
            public void success(Object data) {
                // The activities reply is read into HomeDesignBean, and only its data goes to
                // success.
                HomeDesignBean bean = new Gson().fromJson(data.toString(), HomeDesignBean.class);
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
    public void getDesignerTopList(int pageNum, int pageSize, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // type "1" selects this list. getDesignerJapanList sends "2" to the same endpoint, and
        // that one field is all that separates the two requests.
        params.put("type", "1");
        BaseRequest.post(params, "app/designer/getDesignerList", new ObjectListener() {
            @Override
            public void success(Object data) {
                DesignerListBean bean = new Gson().fromJson(data.toString(), DesignerListBean.class);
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
    public void getDesignerJapanList(int pageNum, int pageSize, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", "2");
        BaseRequest.post(params, "app/designer/getDesignerList", new ObjectListener() {
            @Override
            public void success(Object data) {
                // Both designer lists are read into DesignerListBean, so their replies share one
                // JSON shape as far as this code is concerned.
                DesignerListBean bean = new Gson().fromJson(data.toString(), DesignerListBean.class);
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

/*
 * Fetches a designer's info by posting the caller-built map unchanged to app/designer/getInfo and
 * parsing the reply with Gson into DesignerInfoBean. When error is "200" the data goes to the
 * GetDesignerInfoListener. Any other value, or a missing error field, sends the message to failed,
 * and transport failures pass through.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.DesignerInfoBean;
import com.jason.spread.listener.GetDesignerInfoListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.DesignerInfoModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class DesignerInfoModel implements DesignerInfoModelImpl {

    @Override
    public void getDesignerInfo(HashMap<String, String> map, final GetDesignerInfoListener listener) {
        BaseRequest.post(map, "app/designer/getInfo", new ObjectListener() {
            @Override
            public void success(Object o) {
                DesignerInfoBean bean = new Gson().fromJson(o.toString(), DesignerInfoBean.class);
                if ("200".equals(bean.getError())) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String errMsg) {
                listener.failed(errMsg);
            }
        });
    }
}

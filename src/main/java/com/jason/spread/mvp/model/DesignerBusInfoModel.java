/*
 * Fetches a designer's business info by posting the caller's whole request map unchanged to
 * app/designer/getDesignerBusinessInfo. Gson parses the reply into DesignerBusInfoBean. Its data
 * goes to the GetDesignerBusInfoListener when error is "200"; anything else, including a missing
 * error field, sends its message to failed. Transport failures pass through.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.DesignerBusInfoBean;
import com.jason.spread.listener.GetDesignerBusInfoListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.DesignerBusInfoModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class DesignerBusInfoModel implements DesignerBusInfoModelImpl {

    @Override
    public void designerBusInfo(HashMap<String, String> map, final GetDesignerBusInfoListener listener) {
        BaseRequest.post(map, "app/designer/getDesignerBusinessInfo", new ObjectListener() {
            @Override
            public void success(Object o) {
                DesignerBusInfoBean bean = new Gson().fromJson(o.toString(), DesignerBusInfoBean.class);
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

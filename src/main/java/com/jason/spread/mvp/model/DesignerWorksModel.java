/*
 * Fetches a shop's product list. It posts a caller-built map to product/shopProductListForApp and
 * decodes the reply into DesignerWorksBean. On a "200" error code the bean's data goes to success;
 * any other code passes its message to failed. Network failures reach the same failed callback.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.DesignerWorksBean;
import com.jason.spread.listener.GetDesignerWorksListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.DesignerWorksModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class DesignerWorksModel implements DesignerWorksModelImpl {
    /**
     * The map is posted exactly as given, so every request parameter is the caller's to set;
     * nothing is added here.
     */
    @Override
    public void getDesignerWorks(HashMap<String, String> map, final GetDesignerWorksListener listener) {
        BaseRequest.post(map, "product/shopProductListForApp", new ObjectListener() {
            @Override
            public void success(Object object) {
                DesignerWorksBean bean = new Gson().fromJson(object.toString(), DesignerWorksBean.class);
                if ("200".equals(bean.getError())) {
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

/*
 * Fetches three lists for the contacts screens (subscribed designers, system messages and
 * collected works) by posting to a server endpoint through BaseRequest. Each method parses the
 * response text with Gson into its bean and treats an error field equal to "200" as success,
 * passing the data to the listener. Any other code sends the bean's message to failed(), and
 * request failures also end in failed(). Results reach the caller only through these listener
 * callbacks, never as return values.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.MessageBean;
import com.jason.spread.bean.SubDesignerBean;
import com.jason.spread.listener.CollectListener;
import com.jason.spread.listener.MessageListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.SubDesignerListener;
import com.jason.spread.mvp.model.impl.ContactsModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class ContactsModel implements ContactsModelImpl {
    @Override
    public void getSubDesigner(final SubDesignerListener listener) {
        // Posts without a parameter map; the endpoint path alone selects the list.
        BaseRequest.post(null, "app/fav/getDesignerList", new ObjectListener() {
            @Override
            public void success(Object object) {
                // object.toString() must be the JSON body; text that is not valid JSON makes Gson
                // throw inside this callback instead of reaching failed().
                SubDesignerBean bean = new Gson().fromJson(object.toString(), SubDesignerBean.class);
                // The status arrives as text in the body's error field, so only the exact string
                // "200" counts as success.
                if (bean.getError().equals("200")) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            // Transport failures are passed on to the listener's failed() callback.
            @Override
            public void failed(String errStr) {
                listener.failed(errStr);
            }
        });
    }

    @Override
    public void getMessage(final MessageListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // Asks for a page size of 100 and sends no page index.
        map.put("pageSize", "100");
        BaseRequest.post(map, "systemInfo/getSysInfoList", new ObjectListener() {
            @Override
            public void success(Object object) {
                MessageBean bean = new Gson().fromJson(object.toString(), MessageBean.class);
                if (bean.getError().equals("200")) {
                    // The message response is paged, and only its resultList is handed to the
                    // listener, not the paging data around it.
                    listener.success(bean.getData().getResultList());
                } else {
                    listener.failed(bean.getMessage());
                }

            }

            @Override
            public void failed(String errStr) {
                listener.failed(errStr);
            }
        });
    }

    @Override
    public void getCollect(final CollectListener listener) {
        BaseRequest.post(null, "app/fav/getProductionList", new ObjectListener() {
            @Override
            public void success(Object object) {
                CollectBean bean = new Gson().fromJson(object.toString(), CollectBean.class);
                if (bean.getError().equals("200")) {
                    // As with messages, only the inner result list of the collection response is
                    // forwarded.
                    listener.success(bean.getData().getResultList());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String errStr) {
                listener.failed(errStr);
            }
        });
    }


}

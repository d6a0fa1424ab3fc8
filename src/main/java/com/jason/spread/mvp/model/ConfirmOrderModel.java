/*
 * Fetches the address shown when confirming an order by posting with no parameters to
 * design/client/selectAddress. Gson parses the reply into ConfirmOrderAddressBean, and its data
 * goes to the caller's success when error is "200", or its message goes to failed. Transport
 * failures are forwarded as they are.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.adapter.ConfirmOrderAddressBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.ConfirmOrderModelImpl;
import com.jason.spread.utils.net.BaseRequest;

public class ConfirmOrderModel implements ConfirmOrderModelImpl {

    @Override
    public void getAddressInfo(final ObjectListener listener) {
        BaseRequest.post(null, "design/client/selectAddress", new ObjectListener() {
            @Override
            public void success(Object o) {
                ConfirmOrderAddressBean bean = new Gson().fromJson(o.toString(), ConfirmOrderAddressBean.class);
                if (bean.getError().equals("200")) {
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

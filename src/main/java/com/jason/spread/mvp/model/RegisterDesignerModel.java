/*
 * Sends designer registration, updates identification details and reads designer info, each with a
 * parameter map built by the caller. registerDesigner and setDesignerInfo read only the basic
 * error and message fields through BasicResBean and call success() with no data. getDesignerInfo
 * reads DesignerInfoBean and passes its data on. Each method reports to its own listener type, and
 * every transport failure goes to that listener's failed with the message unchanged.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.BasicResBean;
import com.jason.spread.bean.DesignerInfoBean;
import com.jason.spread.listener.GetDesignerInfoListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.RegisterDesignerListener;
import com.jason.spread.listener.SetDesignerinfoListener;
import com.jason.spread.mvp.model.impl.RegisterDesignerModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class RegisterDesignerModel implements RegisterDesignerModelImpl {

    @Override
    public void registerDesigner(HashMap<String, String> params, RegisterDesignerListener listener) {
        BaseRequest.post(params, "app/designer/join", new ObjectListener() {
            @Override
            public void success(Object data) {
                // BasicResBean is enough here because only error and message are read; any data in
                // the reply is ignored.
                BasicResBean bean = new Gson().fromJson(data.toString(), BasicResBean.class);
                if ("200".equals(bean.getError())) {
                    listener.success();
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
    public void setDesignerInfo(HashMap<String, String> params, SetDesignerinfoListener listener) {
        // Same flow as registerDesigner, with another endpoint and a SetDesignerinfoListener. The
        // caller's map decides which identification fields are sent.
        BaseRequest.post(params, "setting/updateDesignerIdentification", new ObjectListener() {
            @Override
            public void success(Object data) {
                BasicResBean bean = new Gson().fromJson(data.toString(), BasicResBean.class);
                if ("200".equals(bean.getError())) {
                    listener.success();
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
    public void getDesignerInfo(HashMap<String, String> params, GetDesignerInfoListener listener) {
        BaseRequest.post(params, "app/designer/getInfo", new ObjectListener() {
            @Override
            public void success(Object data) {
                DesignerInfoBean bean = new Gson().fromJson(data.toString(), DesignerInfoBean.class);
                // Null-safe check: a missing error field sends bean.getMessage(), which may also
                // be null, to failed.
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

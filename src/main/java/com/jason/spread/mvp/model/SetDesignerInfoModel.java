/*
 * Posts a caller-built parameter map to update a designer's identification details, then reports
 * plain success or the server's message. The caller owns the field names: this method adds nothing
 * to the map before handing it to BaseRequest.post. Gson reads only the shared error and message
 * fields through BasicResBean.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.BasicResBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.SetDesignerinfoListener;
import com.jason.spread.mvp.model.impl.SetDesignerInfoModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class SetDesignerInfoModel implements SetDesignerInfoModelImpl {
    @Override
    public void setDesignerInfo(HashMap<String, String> params, final SetDesignerinfoListener listener) {
        BaseRequest.post(params, "setting/updateDesignerIdentification", new ObjectListener() {
            @Override
            public void success(Object o) {
                BasicResBean baseResBean = new Gson().fromJson(o.toString(), BasicResBean.class);
                // With the literal first, a missing error field counts as failure. Success takes
                // no argument, matching SetDesignerinfoListener.success().
                if ("200".equals(baseResBean.getError())) {
                   listener.success();
                } else {
                   listener.failed(baseResBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }
}

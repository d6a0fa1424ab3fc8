/*
 * Asks the server to send a verification code by posting the caller's map to
 * authz/account/sendVerifyCode. The reply is decoded into BasicResBean and read only for its error
 * and message.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.BasicResBean;
import com.jason.spread.listener.GetCodeListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.GetCodeModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class GetCodeModel implements GetCodeModelImpl {
    @Override
    public void getCode(HashMap<String, String> map, final GetCodeListener listener) {
        BaseRequest.post(map, "authz/account/sendVerifyCode", new ObjectListener() {
            @Override
            public void success(Object object) {
                BasicResBean basicResBean = new Gson().fromJson(object.toString(), BasicResBean.class);
                // success takes no arguments because only the outcome is reported; any code other
                // than "200" passes the message to failed.
                if ("200".equals(basicResBean.getError())) {
                    listener.success();
                } else {
                    listener.failed(basicResBean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

}

/*
 * Reads the account's own profile and sets its head image. getUserInfo posts without parameters,
 * maps the reply onto UserInfoBean and passes its data to a typed UserInfoListener. setHead
 * forwards a caller-built map unchanged and reduces the reply to an empty success or the server's
 * message. The two calls are independent.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.UserInfoBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.UserInfoListener;
import com.jason.spread.mvp.model.impl.UserInfoModeImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoModel implements UserInfoModeImpl {
    @Override
    public void getUserInfo(final UserInfoListener listener) {
        // No parameters are supplied; the endpoint returns the profile of the account the request
        // is made for.
        BaseRequest.post(null,"authz/account/getMyInfo",new ObjectListener(){

            @Override
            public void success(Object o) {
                UserInfoBean userInfoBean = new Gson().fromJson(o.toString(), UserInfoBean.class);
                // With the literal first, a missing error field routes to failed; on "200" the
                // listener receives the profile data object.
                if ("200".equals(userInfoBean.getError())) {
                    listener.success(userInfoBean.getData());
                } else {
                    listener.failed(userInfoBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }

    @Override
    public void setHead(HashMap<String, String> params, final ObjectListener listener) {
        // The caller decides the field names in params; this method adds nothing before posting.
        BaseRequest.post(params, "setting/setHeadUrl", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    // Only the exact code "200" counts; success carries an empty string, not the
                    // new head data.
                    if ("200".equals(jsonObject.getString("error"))) {
                        listener.success("");
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                // Transport failures are forwarded unchanged.
                listener.failed(s);
            }
        });
    }
}

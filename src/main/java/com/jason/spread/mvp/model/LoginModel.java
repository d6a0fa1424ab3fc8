/*
 * Handles four ways to get an account. These are a caller-built map posted to
 * authz/account/regOrLoginByMobile, a WeChat authorisation with tokens the caller already has, a
 * password login, and a registration with phone, code and password. Each posts to its own path
 * under authz/account and decodes the reply with Gson into LoginBean. On an error field of "200"
 * the bean's data goes to the listener; other codes pass the message, and transport failures pass
 * their own message, to failed. Only the WeChat call uses WechatLoginListener; the other three
 * share LoginListener.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.LoginBean;
import com.jason.spread.listener.LoginListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.WechatLoginListener;
import com.jason.spread.mvp.model.impl.LoginModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class LoginModel implements LoginModelImpl {
    /**
     * The map is sent untouched, so the caller supplies every key; nothing is added here.
     */
    @Override
    public void login(HashMap<String, String> map, final LoginListener listener) {
        BaseRequest.post(map, "authz/account/regOrLoginByMobile", new ObjectListener() {
            @Override
            public void success(Object object) {
                LoginBean loginBean = new Gson().fromJson(object.toString(), LoginBean.class);
                if ("200".equals(loginBean.getError())) {
                    listener.success(loginBean.getData());
                } else {
                    listener.failed(loginBean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    /**
     * accessToken, openId and unionId are forwarded exactly as received. This method only hands
     * them to authz/account/authorizedWxSns and does no other WeChat work.
     */
    @Override
    public void weChatLogin(String accessToken, String openId, String unionId, final WechatLoginListener
            listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);
        map.put("openId", openId);
        map.put("unionId", unionId);
        BaseRequest.post(map, "authz/account/authorizedWxSns", new ObjectListener() {
            @Override
            public void success(Object object) {
                LoginBean loginBean = new Gson().fromJson(object.toString(), LoginBean.class);
                if ("200".equals(loginBean.getError())) {
                    listener.success(loginBean.getData());
                } else {
                    listener.failed(loginBean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    /**
     * The phone goes under mobileNo and the password under pwd as plain map entries; this method
     * does no hashing or trimming.
     */
    @Override
    public void loginByPass(String phone, String pass, final LoginListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobileNo", phone);
        map.put("pwd", pass);
        BaseRequest.post(map, "authz/account/loginMobilePwd", new ObjectListener() {
            @Override
            public void success(Object object) {
                LoginBean loginBean = new Gson().fromJson(object.toString(), LoginBean.class);
                if ("200".equals(loginBean.getError())) {
                    listener.success(loginBean.getData());
                } else {
                    listener.failed(loginBean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    /**
     * Uses the same keys as loginByPass plus code, so the request differs from a password login
     * only by that key and the path. On "200" the listener receives the same LoginBean data type
     * as a login.
     */
    @Override
    public void regByPhone(String phone, String code, String pass, final LoginListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobileNo", phone);
        map.put("pwd", pass);
        map.put("code",code);
        BaseRequest.post(map, "authz/account/registerUserByMobile", new ObjectListener() {
            @Override
            public void success(Object object) {
                LoginBean loginBean = new Gson().fromJson(object.toString(), LoginBean.class);
                if ("200".equals(loginBean.getError())) {
                    listener.success(loginBean.getData());
                } else {
                    listener.failed(loginBean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }
}

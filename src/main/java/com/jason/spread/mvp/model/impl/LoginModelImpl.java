/*
 * Contract for four sign-in calls: a map-based login, regByPhone, loginByPass and weChatLogin. The
 * first three answer through LoginListener, and weChatLogin answers through WechatLoginListener
 * using accessToken, openId and unionId.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.LoginListener;
import com.jason.spread.listener.WechatLoginListener;

import java.util.HashMap;

public interface LoginModelImpl {
    void login(HashMap<String, String> map, LoginListener listener);

    void regByPhone(String phone,String code,String password, LoginListener listener);

    void loginByPass(String phone, String password, LoginListener listener);

    void weChatLogin(String accessToken, String openId, String unionId, WechatLoginListener listener);
}

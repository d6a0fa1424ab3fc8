/*
 * Login presenter contract covering password login, phone registration with a code, map-based
 * login and WeChat token login.
 */
package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

public interface LoginPreImpl {
    void loginByPass(String phone, String password);

    void regByPhone(String phone, String code, String password);

    void login(HashMap<String, String> params);

    void weChatLogin(String accessToken, String openId, String unionId);
}

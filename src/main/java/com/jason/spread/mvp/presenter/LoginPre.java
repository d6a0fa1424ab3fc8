/*
 * Presenter for login and registration: each public method hands its inputs to the LoginModel
 * built in the constructor, along with a listener that sends the model's answer back to the view.
 * All four routes end in the same two view calls, loginSuccess with the returned
 * LoginBean.DataBean or failed with the message, so the view handles every kind of login with one
 * pair of callbacks.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.LoginBean;
import com.jason.spread.listener.LoginListener;
import com.jason.spread.listener.WechatLoginListener;
import com.jason.spread.mvp.model.LoginModel;
import com.jason.spread.mvp.presenter.impl.LoginPreImpl;
import com.jason.spread.mvp.view.impl.LoginImpl;

import java.util.HashMap;

public class LoginPre implements LoginPreImpl {
    /**
     * The screen to notify; it is set once in the constructor, and every listener below calls back
     * into it.
     */
    private LoginImpl view;
    private LoginModel loginModel;

    public LoginPre(LoginImpl view) {
        this.view = view;
        loginModel = new LoginModel();
    }


    /**
     * Login.
     *
     * @param map the map
     */
    @Override
    public void login(HashMap<String, String> map) {
        // The map goes to the model as it is; its keys are chosen by the caller and are not
        // checked here.
        loginModel.login(map, new LoginListener() {
            @Override
            public void success(LoginBean.DataBean bean) {
                view.loginSuccess(bean);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    /**
     * WeChat login.
     *
     * @param accessToken the access token
     * @param openId      the open id
     * @param unionId     the union id
     */
    @Override
    public void weChatLogin(String accessToken, String openId, String unionId) {
        // WechatLoginListener is used instead of LoginListener, but its two outcomes go to the
        // same view calls as the other routes.
        loginModel.weChatLogin(accessToken, openId, unionId, new WechatLoginListener() {
            @Override
            public void success(LoginBean.DataBean bean) {
                view.loginSuccess(bean);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });
    }

    @Override
    public void loginByPass(String phone, String pass) {
        loginModel.loginByPass(phone, pass, new LoginListener() {
            @Override
            public void success(LoginBean.DataBean bean) {
                view.loginSuccess(bean);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });
    }

    @Override
    public void regByPhone(String phone, String code, String pass) {
        // A successful registration is reported through loginSuccess with the returned bean, just
        // like a login.
        loginModel.regByPhone(phone, code, pass, new LoginListener() {
            @Override
            public void success(LoginBean.DataBean bean) {
                view.loginSuccess(bean);
            }

            @Override
            public void failed(String message) {
                view.failed(message);
            }
        });
    }

}

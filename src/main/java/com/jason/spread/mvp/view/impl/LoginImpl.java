/*
 * Single callback delivering LoginBean data after a successful login.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.LoginBean;

public interface LoginImpl extends BaseViewImpl{

    void loginSuccess(LoginBean.DataBean data);
}

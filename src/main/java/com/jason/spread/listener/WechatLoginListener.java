/*
 * Callback pair: success gets the LoginBean data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.LoginBean;

public interface WechatLoginListener {
    void success(LoginBean.DataBean data);

    void failed(String msg);
}

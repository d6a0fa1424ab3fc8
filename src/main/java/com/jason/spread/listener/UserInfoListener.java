/*
 * Callback pair: success gets the UserInfoBean data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.UserInfoBean;

public interface UserInfoListener {
    void success(UserInfoBean.DataBean data);

    void failed(String msg);
}

/*
 * Callback pair: success gets the WxPayBean data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.WxPayBean;

public interface WxPayInfoListener {
    void success(WxPayBean.DataBean data);

    void failed(String msg);
}

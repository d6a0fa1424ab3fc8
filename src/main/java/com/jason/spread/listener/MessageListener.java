/*
 * Callback pair: success gets the message result list, and failed gets an error text.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.MessageBean;

import java.util.List;

public interface MessageListener {
    void success(List<MessageBean.DataBean.ResultListBean> list);

    void failed(String msg);
}

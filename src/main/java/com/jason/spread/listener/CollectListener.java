/*
 * Callback pair: success gets the collect result list, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.CollectBean;

import java.util.List;

public interface CollectListener {
    void success(List<CollectBean.DataBean.ResultListBean> list);

    void failed(String msg);
}

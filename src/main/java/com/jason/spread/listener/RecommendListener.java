/*
 * Callback pair: success gets the recommend data list, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.RecommendBean;

import java.util.List;

public interface RecommendListener {
    void success(List<RecommendBean.DataBean> data);

    void failed(String msg);
}

/*
 * Callback pair: getLiveHistorySuccess gets the history data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.LiveHistoryBean;

public interface LiveHistoryListener {
    void getLiveHistorySuccess(LiveHistoryBean.DataBean data);

    void failed(String msg);
}

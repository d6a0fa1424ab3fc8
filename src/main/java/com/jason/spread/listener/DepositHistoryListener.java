/*
 * Callback pair: success gets the deposit history list, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.DepositHistoryBean;

import java.util.List;

public interface DepositHistoryListener {
    void success(List<DepositHistoryBean.DataBean> list);

    void failed(String msg);
}

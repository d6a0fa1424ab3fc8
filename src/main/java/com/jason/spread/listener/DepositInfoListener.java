/*
 * Callback pair: success gets the DepositInfoBean data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.DepositInfoBean;

public interface DepositInfoListener {
    void success(DepositInfoBean.DataBean data);

    void failed(String msg);
}

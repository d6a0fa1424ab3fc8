/*
 * Callback pair: getDetailSuccess gets the work detail data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.WorkDetailsBean;

public interface WorkDetailsListener {
    void getDetailSuccess(WorkDetailsBean.DataBean data);

    void failed(String msg);
}

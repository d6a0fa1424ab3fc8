/*
 * Callback pair: success gets the list of PriceBean data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.PriceBean;

import java.util.List;

public interface PriceListener {
    void success(List<PriceBean.DataBean> data);

    void failed(String msg);
}

/*
 * Callback pair: success gets the sub-designer data list, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.SubDesignerBean;

import java.util.List;

public interface SubDesignerListener {
    void success(List<SubDesignerBean.DataBean> data);

    void failed(String msg);
}

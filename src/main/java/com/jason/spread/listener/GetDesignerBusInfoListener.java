/*
 * Callback pair: success gets the designer business data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.DesignerBusInfoBean;

public interface GetDesignerBusInfoListener {
    void success(DesignerBusInfoBean.DataBean data);

    void failed(String msg);
}

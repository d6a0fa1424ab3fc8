/*
 * Callback pair: success gets the DesignerInfoBean data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.DesignerInfoBean;

public interface GetDesignerInfoListener {
    void success(DesignerInfoBean.DataBean data);

    void failed(String msg);
}

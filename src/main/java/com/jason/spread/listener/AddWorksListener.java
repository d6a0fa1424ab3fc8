/*
 * Callback pair: success gets the AddWorksBean data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.AddWorksBean;

public interface AddWorksListener {
    void success(AddWorksBean.DataBean data);

    void failed(String msg);
}

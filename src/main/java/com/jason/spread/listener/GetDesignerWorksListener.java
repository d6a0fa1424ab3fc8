/*
 * Callback pair: success gets the designer works data, and failed gets a message.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.DesignerWorksBean;

public interface GetDesignerWorksListener {
    void success(DesignerWorksBean.DataBean data);

    void failed(String msg);
}

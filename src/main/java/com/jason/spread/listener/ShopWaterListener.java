/*
 * Callback pair: failed gets a message, and success gets the ShopWaterBean data.
 */
package com.jason.spread.listener;

import com.jason.spread.bean.ShopWaterBean;

public interface ShopWaterListener {
    void failed(String msg);

    void success(ShopWaterBean.DataBean data);
}

/*
 * Contract for getWaterList, which takes no input and answers through ShopWaterListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ShopWaterListener;

public interface ShopWaterModelImpl {
    void getWaterList(ShopWaterListener listener);
}

/*
 * Contract for loading one goods detail by its int id, answered through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface GoodsDetailModelImpl {
    void getGoodsDetail(int id, ObjectListener listener);
}

/*
 * Contract for three lookups keyed by the same int id: designer, decorate and goods info, each
 * answered through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface StoreHomeModelImpl {
    void getDesignerInfo(int id, ObjectListener listener);

    void getDecorateInfo(int id, ObjectListener listener);

    void getGoodsInfo(int id, ObjectListener listener);
}

/*
 * Store home presenter contract: three loaders, each keyed by an int id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface StoreHomePreImpl {
    void getDesignerInfo(int id);

    void getGoodsInfo(int id);

    void getDecorateInfo(int id);
}

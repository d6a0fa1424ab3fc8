/*
 * Callbacks delivering store decoration info, designer info and a goods list, each through its own
 * method and bean type; failures share failed(String).
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.StoreDecorateBean;
import com.jason.spread.bean.StoreDesignerInfoBean;
import com.jason.spread.bean.StoreGoodsBean;

import java.util.List;

public interface StoreHomeImpl extends BaseViewImpl{

    void getDecorateInfoSuccess(StoreDecorateBean.DataBean data);

    void getDesignerInfoSuccess(StoreDesignerInfoBean.DataBean data);

    void getGoodsInfoSuccess(List<StoreGoodsBean.DataBean> data);
}

/*
 * Callbacks delivering three lists: sub designers, collected items and messages.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.MessageBean;
import com.jason.spread.bean.SubDesignerBean;

import java.util.List;

public interface ContactsImpl extends BaseViewImpl{

    void getSubDesignerSuccess(List<SubDesignerBean.DataBean> data);

    /**
     * Receives the inner ResultListBean items, not the CollectBean.DataBean wrapper that MineImpl
     * receives.
     */
    void getCollectSuccess(List<CollectBean.DataBean.ResultListBean> data);

    void getMessageSuccess(List<MessageBean.DataBean.ResultListBean> data);
}

/*
 * Callbacks delivering LiveHistoryBean history and a live designer list of SubDesignerBean items,
 * the same item type ContactsImpl receives.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.LiveHistoryBean;
import com.jason.spread.bean.SubDesignerBean;

import java.util.List;

public interface SubscibeImpl extends BaseViewImpl{

    void getHistorySuccess(LiveHistoryBean.DataBean data);

    void getLiveDesignerSuccess(List<SubDesignerBean.DataBean> data);
}

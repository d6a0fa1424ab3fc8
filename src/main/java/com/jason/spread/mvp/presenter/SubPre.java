/*
 * Fetches a designer list and a live history record through one model and passes each to the view.
 * The two requests use different listener types. getLiveDesigner receives a list of
 * SubDesignerBean.DataBean. getHistory receives a LiveHistoryBean.DataBean through a callback
 * named getLiveHistorySuccess. Both send errors to the single view.failed, so a failure message
 * does not say which request produced it.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.LiveHistoryBean;
import com.jason.spread.bean.SubDesignerBean;
import com.jason.spread.listener.LiveHistoryListener;
import com.jason.spread.listener.SubDesignerListener;
import com.jason.spread.mvp.model.SubModel;
import com.jason.spread.mvp.model.impl.SubModelImpl;
import com.jason.spread.mvp.presenter.impl.SubPreImpl;
import com.jason.spread.mvp.view.impl.SubscibeImpl;

import java.util.List;

public class SubPre implements SubPreImpl{

    private SubscibeImpl view;
    private SubModelImpl model;

    public SubPre(SubscibeImpl view) {
        this.view = view;
        model = new SubModel();
    }

    @Override
    public void getLiveDesigner() {
        model.getLiveDesigner(new SubDesignerListener() {
            @Override
            public void success(List<SubDesignerBean.DataBean> list) {
                // The list reference is handed on as received, without filtering.
                view.getLiveDesignerSuccess(list);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getHistory() {
        model.getHistory(new LiveHistoryListener() {
            @Override
            public void getLiveHistorySuccess(LiveHistoryBean.DataBean dataBean) {
                view.getHistorySuccess(dataBean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}

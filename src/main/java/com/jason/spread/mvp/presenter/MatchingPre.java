/*
 * Presenter that asks a MatchingModel, created in the constructor, for the matching classes and
 * hands the result to the view, while failures go to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.MatchingBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.MatchingModel;
import com.jason.spread.mvp.model.impl.MatchingModelImpl;
import com.jason.spread.mvp.presenter.impl.MatchingPreImpl;
import com.jason.spread.mvp.view.impl.MatchingImpl;

public class MatchingPre implements MatchingPreImpl {
    private MatchingImpl view;
    private MatchingModelImpl model;

    /**
     * Instantiates a new Matching pre.
     *
     * @param view the view
     */
    public MatchingPre(MatchingImpl view) {
        this.view = view;
        model = new MatchingModel();
    }

    @Override
    public void getMatchingClass() {
        model.getMatchingClass(new ObjectListener() {
            @Override
            public void success(Object data) {
                // The untyped payload is cast to MatchingBean.DataBean; a payload of any other
                // type throws ClassCastException here, while null passes through to the view.
                view.getClassSuccess((MatchingBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }
}

/*
 * Forwards four ranking queries from a view to a model and routes each asynchronous result back to
 * the matching view callback. Each public method hands its parameter map unchanged to the model
 * method of the same name, together with an anonymous RankingListener. That listener calls the
 * view's success method with the RankingBean.DataBean, or its failed method with the message.
 * Neither field is reassigned after construction, so one presenter serves one view and one model
 * for its whole life.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.RankingBean;
import com.jason.spread.listener.RankingListener;
import com.jason.spread.mvp.model.RankingModel;
import com.jason.spread.mvp.model.impl.RankingModelImpl;
import com.jason.spread.mvp.presenter.impl.RankingPreImpl;
import com.jason.spread.mvp.view.impl.RankingImpl;

import java.util.HashMap;

public class RankingPre implements RankingPreImpl{

    private RankingImpl view;
    /**
     * The presenter builds its own RankingModel here instead of receiving one, so each presenter
     * has a separate model instance.
     */
    private RankingModelImpl model;

    public RankingPre(RankingImpl view) {
        this.view = view;
        model = new RankingModel();
    }

    @Override
    public void hotHanking(HashMap<String, String> params) {
        // The params map is passed through untouched, so every key the request needs must already
        // be set by the caller.
        model.hotHanking(params, new RankingListener() {
            @Override
            public void success(RankingBean.DataBean data) {
                view.hotHankingSuccess(data);
            }

            @Override
            public void failed(String msg) {
                view.hotHankingFailed(msg);
            }
        });
    }

    @Override
    public void newHanking(HashMap<String, String> params) {
        model.newHanking(params, new RankingListener() {
            @Override
            public void success(RankingBean.DataBean data) {
                view.newHankingSuccess(data);
            }

            @Override
            public void failed(String msg) {
                view.newHankingFailed(msg);
            }
        });
    }

    @Override
    public void worksHanking(HashMap<String, String> params) {
        model.worksHanking(params, new RankingListener() {
            @Override
            public void success(RankingBean.DataBean data) {
                view.worksHankingSuccess(data);
            }

            @Override
            public void failed(String msg) {
                view.worksHankingFailed(msg);
            }
        });
    }

    @Override
    public void subHanking(HashMap<String, String> params) {
        model.subHanking(params, new RankingListener() {
            @Override
            public void success(RankingBean.DataBean data) {
                view.subHankingSuccess(data);
            }

            @Override
            public void failed(String msg) {
                view.subHankingFailed(msg);
            }
        });
    }
}

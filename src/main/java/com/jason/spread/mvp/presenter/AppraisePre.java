/*
 * Passes appraise requests from an AppraiseImpl view to an AppraiseModel through anonymous
 * ObjectListeners, set up once in the constructor. Detail results are cast to the challenge detail
 * bean, commit success carries no data, and every failure goes to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AppraiseModel;
import com.jason.spread.mvp.model.impl.AppraiseModelImpl;
import com.jason.spread.mvp.presenter.impl.AppraisePreImpl;
import com.jason.spread.mvp.view.impl.AppraiseImpl;

/**
 * Presenter for the appraise screen. It loads challenge detail and commits the chosen works.
 */
public class AppraisePre implements AppraisePreImpl {

    private AppraiseImpl view;
    private AppraiseModelImpl model;

    public AppraisePre(AppraiseImpl view){
        this.view = view;
        this.model = new AppraiseModel();
    }
    @Override
    public void getDetail(int id) {
        model.getDetail(id, new ObjectListener() {
            @Override
            public void success(Object t) {
                // This relies on the model returning ChallengeDetailBean.DataBean. Any other
                // payload throws ClassCastException inside the callback.
                view.getDetailSuccess((ChallengeDetailBean.DataBean) t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void commit(String challengeId, String chosenWorks) {
        // The chosen works are a String and are not checked here.
        model.commit(challengeId, chosenWorks, new ObjectListener() {
            @Override
            public void success(Object t) {
                // The model's success payload is ignored, and the view only learns that the commit
                // went through.
                view.commitSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

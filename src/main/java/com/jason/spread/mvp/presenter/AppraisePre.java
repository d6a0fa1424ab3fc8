package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AppraiseModel;
import com.jason.spread.mvp.model.impl.AppraiseModelImpl;
import com.jason.spread.mvp.presenter.impl.AppraisePreImpl;
import com.jason.spread.mvp.view.impl.AppraiseImpl;

/**
 * Presenter for the appraise screen. It loads challenge detail and commits a comment with a score.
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
                // The model must deliver a ChallengeDetailBean.DataBean, or this cast throws.
                view.getDetailSuccess((ChallengeDetailBean.DataBean) t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void commit(String comment, String score) {
        // The score is a String and is not range-checked here.
        model.commit(comment, score, new ObjectListener() {
            @Override
            public void success(Object t) {
                view.commitSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

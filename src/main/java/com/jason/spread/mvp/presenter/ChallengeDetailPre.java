/*
 * Loads a challenge's detail through ChallengeDetailModel and follows or unfollows its user
 * through a separate CareModel, both built in the constructor. Each call has its own anonymous
 * ObjectListener: success calls the matching ChallengeDetailImpl method, and failure calls
 * view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.CareModel;
import com.jason.spread.mvp.model.ChallengeDetailModel;
import com.jason.spread.mvp.model.impl.CareModelImpl;
import com.jason.spread.mvp.model.impl.ChallengeDetailModelImpl;
import com.jason.spread.mvp.presenter.impl.ChallengeDetailPreImpl;
import com.jason.spread.mvp.view.impl.ChallengeDetailImpl;

/**
 * Presenter for challenge detail and for following or unfollowing a user.
 */
public class ChallengeDetailPre implements ChallengeDetailPreImpl {

    private ChallengeDetailImpl view;
    private ChallengeDetailModelImpl model;
    /**
     * The follow calls use their own CareModel instance, apart from the detail model, and keep no
     * follow state in this presenter.
     */
    private CareModelImpl careModel;

    public ChallengeDetailPre(ChallengeDetailImpl view){
        this.view = view;
        this.model = new ChallengeDetailModel();
        this.careModel = new CareModel();
    }

    @Override
    public void getDetail(int challengeId) {
        model.getDetail(challengeId, new ObjectListener() {
            @Override
            public void success(Object t) {
                // The detail payload must be ChallengeDetailBean.DataBean, or this cast throws.
                view.getDetailSuccess((ChallengeDetailBean.DataBean) t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void care(int userId) {
        // The literal sent with the user id differs from the one CarePre and CornerDetailPre pass
        // on follow, so the follow records of these screens are tagged differently.
        careModel.care(userId, "\u6311\u6218", new ObjectListener() {
            @Override
            public void success(Object t) {
                view.careSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void cancelCare(int userId) {
        // As in the other presenters, unfollow sends the id alone with no literal.
        careModel.cancelCare(userId, new ObjectListener() {
            @Override
            public void success(Object t) {
                view.cancelCareSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

/*
 * Presenter for a corner's detail screen that uses three models built in the constructor:
 * CornerDetailModel for the detail, CareModel for following and unfollowing, and AdmireModel for
 * admiring. Each call makes its own anonymous ObjectListener, whose success calls a
 * CornerDetailImpl method and whose failure goes to view.failed. The calls share no state beyond
 * the view and models, so their results can come back in any order.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.CornerDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AdmireModel;
import com.jason.spread.mvp.model.CareModel;
import com.jason.spread.mvp.model.CornerDetailModel;
import com.jason.spread.mvp.model.impl.AdmireModelImpl;
import com.jason.spread.mvp.model.impl.CareModelImpl;
import com.jason.spread.mvp.model.impl.CornerDetailModelImpl;
import com.jason.spread.mvp.presenter.impl.CornerDetailPreImpl;
import com.jason.spread.mvp.view.impl.CornerDetailImpl;

public class CornerDetailPre implements CornerDetailPreImpl {

    private CornerDetailImpl view;
    private CornerDetailModelImpl model;

    /**
     * Admire and care each get their own model instance here, separate from those held by other
     * presenters.
     */
    private AdmireModelImpl admireModel;
    private CareModelImpl careModel;

    public CornerDetailPre(CornerDetailImpl view){
        this.view = view;
        this.model = new CornerDetailModel();
        this.admireModel = new AdmireModel();
        this.careModel = new CareModel();
    }
    @Override
    public void getDetail(int cornerId) {
        model.getDetail(cornerId, new ObjectListener() {
            @Override
            public void success(Object t) {
                // The detail payload must be CornerDetailBean.DataBean, or the cast throws
                // ClassCastException.
                view.getDetailSuccess((CornerDetailBean.DataBean) t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void care(int targetId) {

        // The literal sent with the target id is the same one CarePre uses on follow.
        careModel.care(targetId, "\u89d2\u843d", new ObjectListener() {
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
    public void cancelCare(int targetId) {

        // Unfollow takes only the target id, so the literal plays no part in removal.
        careModel.cancelCare(targetId, new ObjectListener() {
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

    @Override
    public void admire(int cornerId) {

        // The same literal tags the admire as it does the follow above. ChaPre passes a different
        // literal when it admires a designer.
        admireModel.addMire(cornerId, "\u89d2\u843d", new ObjectListener() {
            @Override
            public void success(Object t) {
                view.admireSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

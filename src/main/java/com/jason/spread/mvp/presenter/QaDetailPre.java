/*
 * Presenter for a question-and-answer detail page: it loads the detail through a QaModel, lets the
 * user follow or unfollow an author through a CareModel, and likes content through an AdmireModel;
 * all three models are made in the constructor. Each call reports to its own view method on
 * success and to view.failed on failure.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.QaDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AdmireModel;
import com.jason.spread.mvp.model.CareModel;
import com.jason.spread.mvp.model.QaModel;
import com.jason.spread.mvp.model.impl.AdmireModelImpl;
import com.jason.spread.mvp.model.impl.CareModelImpl;
import com.jason.spread.mvp.model.impl.QaModelImpl;
import com.jason.spread.mvp.presenter.impl.QaDetailPreImpl;
import com.jason.spread.mvp.view.impl.QaDetailImpl;

public class QaDetailPre implements QaDetailPreImpl {
    private QaDetailImpl view;
    private QaModelImpl model;
    private CareModelImpl careModel;
    private AdmireModelImpl admireModel;

    public QaDetailPre(QaDetailImpl view) {
        this.view = view;
        model = new QaModel();
        careModel = new CareModel();
        admireModel = new AdmireModel();
    }

    @Override
    public void getDetail(int id) {
        model.getQaDetail(id, new ObjectListener() {
            @Override
            public void success(Object data) {
                // The payload is cast to QaDetailBean.DataBean; a payload of another type throws
                // ClassCastException here.
                view.getDetailSuccess((QaDetailBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void care(int userId) {
        // Follow always sends the fixed type string given here, the same one QaForTakePre sends,
        // so follows from both screens are tagged alike.
        careModel.care(userId, "问答", new ObjectListener() {
            @Override
            public void success(Object data) {
                view.careSuccess();
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void cancelCare(int userId) {
        // Unfollow takes only the user id; unlike care, it sends no type string.
        careModel.cancelCare(userId, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.cancelCareSuccess();
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void admire(int id, String type) {
        // Unlike QaForTakePre.admire, this method takes the like type from the caller and passes
        // it on unchanged.
        admireModel.addMire(id, type, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.admireSuccess();
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }
}

/*
 * Presenter for a second question-and-answer detail page, built like QaDetailPre but reading its
 * detail from a QaForTakeModel. It loads one entry, follows or unfollows its author through a
 * CareModel and likes it through an AdmireModel, all created in the constructor. Each success goes
 * to a view method and each failure to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.QaTakeBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AdmireModel;
import com.jason.spread.mvp.model.CareModel;
import com.jason.spread.mvp.model.QaForTakeModel;
import com.jason.spread.mvp.model.impl.AdmireModelImpl;
import com.jason.spread.mvp.model.impl.CareModelImpl;
import com.jason.spread.mvp.model.impl.QaForTakeModelIMpl;
import com.jason.spread.mvp.presenter.impl.QaForTakePreImpl;
import com.jason.spread.mvp.view.impl.QaForTakeImpl;

public class QaForTakePre implements QaForTakePreImpl {
    private QaForTakeImpl view;
    private QaForTakeModelIMpl qaModel;
    private AdmireModelImpl admireModel;
    private CareModelImpl careModel;

    public QaForTakePre(QaForTakeImpl view) {
        this.view = view;
        qaModel = new QaForTakeModel();
        admireModel = new AdmireModel();
        careModel = new CareModel();
    }

    @Override
    public void getDetail(int id) {
        qaModel.getDetail(id, new ObjectListener() {
            @Override
            public void success(Object data) {
                // The payload is cast to the nested QaTakeBean.DataBean.ResultListBean type rather
                // than to the outer DataBean; any other type throws ClassCastException.
                view.getDetailSuccess((QaTakeBean.DataBean.ResultListBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void care(int userId) {
        // The fixed type string matches the one QaDetailPre.care sends, so both screens tag
        // follows alike.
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
    public void admire(int id) {
        // admire takes no type from the caller and always reuses that same fixed string, whereas
        // QaDetailPre.admire lets the caller choose.
        admireModel.addMire(id, "问答", new ObjectListener() {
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

/*
 * Presenter for the corner screen: each public method starts one request on one of three models
 * and routes the reply to the single view it was built with. Type, list, rank and question-class
 * lookups go to the corner model, care and cancelCare go to the care model, and admire goes to the
 * admire model. Every listener calls exactly one view method: success casts the untyped result to
 * the type that view method expects, and failure hands the reason string to view.failed. No state
 * is kept between calls, so requests can be made in any order and replies are handled
 * independently.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.CornerRankListBean;
import com.jason.spread.bean.QAListBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AdmireModel;
import com.jason.spread.mvp.model.CareModel;
import com.jason.spread.mvp.model.CornerModel;
import com.jason.spread.mvp.model.impl.AdmireModelImpl;
import com.jason.spread.mvp.model.impl.CareModelImpl;
import com.jason.spread.mvp.model.impl.CornerModelImpl;
import com.jason.spread.mvp.presenter.impl.CornerPreImpl;
import com.jason.spread.mvp.view.impl.CornerImpl;

import java.util.List;

/**
 * Holds no request state of its own; the fields below are all set once in the constructor and
 * never reassigned.
 */
public class CornerPre implements CornerPreImpl {
    private CornerImpl view;
    private CornerModelImpl model;
    private CareModelImpl careModel;
    private AdmireModelImpl admireModel;

    /**
     * The models are created here rather than passed in, so each presenter gets its own model
     * instances and they cannot be swapped without changing this constructor.
     */
    public CornerPre(CornerImpl view) {
        this.view = view;
        this.model = new CornerModel();
        this.careModel = new CareModel();
        this.admireModel = new AdmireModel();
    }

    @Override
    public void getCornerType() {
        model.getCornerType(new ObjectListener() {
            @Override
            public void success(Object o) {
                // The result is cast to a raw List, so the element type is not checked here; a
                // result that is not a List throws ClassCastException inside this callback.
                view.getCornerTypeSuccess((List) o);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void getCornerList(String typeId, int pageNum) {
        // This model takes the listener first and the filter arguments after it, whereas the care
        // and admire models take the id first and the listener last.
        model.getCornerList(new ObjectListener() {
            @Override
            public void success(Object o) {
                // The result must be a CornerListBean.DataBean; typeId and pageNum are forwarded
                // without checks, so a null typeId or a zero or negative page reaches the model as
                // is.
                view.getCornerListSuccess((CornerListBean.DataBean) o);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        }, typeId, pageNum);
    }

    @Override
    public void getCornerRankList(int pageNum) {
        model.getCornerRankList(new ObjectListener() {
            @Override
            public void success(Object o) {
                // Same pattern as the corner list, but the result must be a
                // CornerRankListBean.DataBean and only a page number is sent.
                view.getCornerRankListSuccess((CornerRankListBean.DataBean) o);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        }, pageNum);
    }

    @Override
    public void getQaList(int pageNO, String classId, String key) {
        model.getQaList(new ObjectListener() {
            @Override
            public void success(Object o) {
                // pageNO, classId and key are forwarded in that order after the listener; a null
                // or empty key is not filtered out here.
                view.getQaListSuccess((QAListBean.DataBean) o);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        }, pageNO, classId, key);
    }

    @Override
    public void care(int id) {
        // care sends the id together with a fixed string literal as its second argument, while
        // cancelCare sends the id alone.
        careModel.care(id, "角落", new ObjectListener() {
            @Override
            public void success(Object o) {
                // The model's result object is ignored; the view only learns that the call
                // succeeded.
                view.careSuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void cancelCare(int id) {
        careModel.cancelCare(id, new ObjectListener() {
            @Override
            public void success(Object o) {
                view.cancelCareSuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void admire(int id, String type) {
        // The type is passed on as a String and is neither parsed nor checked here.
        admireModel.addMire(id, type, new ObjectListener() {
            @Override
            public void success(Object o) {
                view.admireSuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void getQaClass() {
        model.getQaClass(new ObjectListener() {
            @Override
            public void success(Object o) {
                // Like the corner types, the question classes arrive as a raw List and are passed
                // on without checking their elements.
                view.getQaClassListSuccess((List) o);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }


}

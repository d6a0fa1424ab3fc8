/*
 * Presenter for the user's own pages: five paged list loaders go through a MineModel, and a like
 * action goes through an AdmireModel; both models are created in the constructor. Each method
 * passes the page number, or the like target, to its model with a listener that casts the untyped
 * payload to that list's DataBean and calls the matching view method. Any failure goes to the
 * shared view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.MineCareBean;
import com.jason.spread.bean.MineQaBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AdmireModel;
import com.jason.spread.mvp.model.MineModel;
import com.jason.spread.mvp.model.impl.AdmireModelImpl;
import com.jason.spread.mvp.model.impl.MineModelImpl;
import com.jason.spread.mvp.presenter.impl.MinePreImpl;
import com.jason.spread.mvp.view.impl.MineImpl;

public class MinePre implements MinePreImpl {

    private MineImpl view;
    private MineModelImpl model;
    /**
     * A separate model for likes; QaDetailPre and QaForTakePre each build their own instance of
     * the same class.
     */
    private AdmireModelImpl admireModel;

    /**
     * Instantiates a new Mine pre.
     *
     * @param view the view
     */
    public MinePre(MineImpl view) {
        this.view = view;
        model = new MineModel();
        admireModel = new AdmireModel();
    }

    /**
     * Gets cha list.
     *
     * @param page the page
     */
    @Override
    public void getChaList(int page) {
        // The page number is passed on without a range check, so the model alone decides which
        // page values are valid.
        model.getChaList(page, new ObjectListener() {
            @Override
            public void success(Object data) {
                // Each success handler casts to its own bean type; a payload of another type
                // throws ClassCastException, while null reaches the view as null.
                view.getChaListSuccess((ChaListBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getCornerList(int page) {
        model.getCornerList(page, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getCornerListSuccess((CornerListBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getQaList(int page) {
        model.getQaList(page, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getQaListSuccess((MineQaBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getCare(int page) {
        model.getCareList(page, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getCareSuccess((MineCareBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getCollect(int page) {
        model.getCollect(page, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getCollectListSuccess((CollectBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    /**
     * 点赞
     *
     * @param id
     * @param type
     */
    @Override
    public void admire(int id, String type) {
        // The id and type go to addMire unchanged; on success no data reaches the view, only the
        // admireSuccess signal.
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

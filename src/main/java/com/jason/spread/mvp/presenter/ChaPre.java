/*
 * Presenter for the challenge screen that works with two models. ChaModel serves the money
 * figures, the challenge list and the rank list, while AdmireModel serves admiring a designer.
 * Money comes back as an int varargs array through ChaMoneyListener, and the two lists come as
 * Objects cast to their DataBean types. Every failure goes to view.failed. Both models are built
 * in the constructor and shared by all calls, and no call depends on another having run first.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.ChaRankBean;
import com.jason.spread.listener.ChaMoneyListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AdmireModel;
import com.jason.spread.mvp.model.ChaModel;
import com.jason.spread.mvp.model.impl.AdmireModelImpl;
import com.jason.spread.mvp.model.impl.ChaModelImpl;
import com.jason.spread.mvp.presenter.impl.ChaPreImpl;
import com.jason.spread.mvp.view.impl.ChaImpl;

public class ChaPre implements ChaPreImpl {

    private ChaImpl view;
    private ChaModelImpl model;
    /**
     * A separate model for admire, so this presenter holds one model per server area it uses.
     */
    private AdmireModelImpl admireModel;

    public ChaPre(ChaImpl view){

        this.view = view;
        this.model = new ChaModel();
        this.admireModel = new AdmireModel();
    }

    @Override
    public void getChaMoney() {

        // ChaMoneyListener delivers ints as varargs. If the model calls success() with no ints,
        // the array is empty, not null.
        model.getChaMoney(new ChaMoneyListener() {
            @Override
            public void success(int... datas) {
                // The array goes to the view unchanged, so the view decides which index is which
                // amount.
                view.getMoneySuccess(datas);
            }

            @Override
            public void failed(String error) {
                view.failed(error);
            }
        });
    }

    @Override
    public void getChaList(int page) {

        // The page number goes through unchecked, and paging rules such as the first index are
        // left to the model.
        model.getChaList(page, new ObjectListener() {
            @Override
            public void success(Object t) {
                view.getChaListSuccess((ChaListBean.DataBean) t);
            }

            @Override
            public void failed(String errorMsg) {

                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void getChaRankList(int pageNum) {

        model.getChaRankList(pageNum, new ObjectListener() {
            @Override
            public void success(Object t) {
                // The cast needs ChaRankBean.DataBean, and any other payload throws
                // ClassCastException here.
                view.getChaRankListSuccess((ChaRankBean.DataBean) t);
            }

            @Override
            public void failed(String errorMsg) {

                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void admire(int targetId) {

        // A fixed string literal goes with the target id. It differs from the literal
        // CornerDetailPre passes for its own admire.
        admireModel.addMire(targetId, "\u8bbe\u8ba1\u5e08", new ObjectListener() {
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

/*
 * Presenter for the user's results page: it loads the MineKanBanBean data, the withdrawal record
 * and the certification status from one MineResultsModel made in the constructor, each call taking
 * no arguments. Every success payload is cast to its bean type before the view sees it, and every
 * failure goes to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.MineKanBanBean;
import com.jason.spread.bean.MineWithdrawalBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.MineResultsModel;
import com.jason.spread.mvp.model.impl.MineResultsModelImpl;
import com.jason.spread.mvp.presenter.impl.MineResultsPreImpl;
import com.jason.spread.mvp.view.impl.MineResultsImpl;

public class MineResultsPre implements MineResultsPreImpl {
    private MineResultsImpl view;
    private MineResultsModelImpl model;

    public MineResultsPre(MineResultsImpl view) {
        this.view = view;
        this.model = new MineResultsModel();
    }

    @Override
    public void getKanBan() {
        model.getKanBan(new ObjectListener() {
            @Override
            public void success(Object data) {
                // MediationDepositPre.getDepositMoney reads this same MineKanBanBean.DataBean
                // type, so both screens depend on that bean's shape.
                view.getKanBanSuccess((MineKanBanBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getWithdrawal() {
        model.getWithdrawal(new ObjectListener() {
            @Override
            public void success(Object data) {
                // Unlike the other callbacks, the view methods here are named getWithdrawalList
                // and getIsCertification rather than ending in Success.
                view.getWithdrawalList((MineWithdrawalBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getCertification() {
        model.getCertification(new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getIsCertification((CertificationBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }
}

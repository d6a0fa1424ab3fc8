/*
 * Presenter for the deposit screen: it reads the deposit amount, submits a deposit request, loads
 * the deposit history and saves a WeChat account, each through the one MediationDepositModel made
 * in the constructor. Every call forwards the model's success to a matching view method and any
 * failure message to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.DepositHistoryBean;
import com.jason.spread.bean.MineKanBanBean;
import com.jason.spread.listener.DepositHistoryListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.MediationDepositModel;
import com.jason.spread.mvp.model.impl.MediationDepositModelImpl;
import com.jason.spread.mvp.presenter.impl.MediationDepositPreImpl;
import com.jason.spread.mvp.view.impl.MediationDepositImpl;

import java.util.List;

public class MediationDepositPre implements MediationDepositPreImpl {
    private MediationDepositImpl view;
    private MediationDepositModelImpl model;

    public MediationDepositPre(MediationDepositImpl view) {
        this.view = view;
        model = new MediationDepositModel();
    }

    @Override
    public void getDepositMoney() {
        model.getDepositMoney(new ObjectListener() {
            @Override
            public void success(Object data) {
                // The payload is cast to MineKanBanBean.DataBean, the same type
                // MineResultsPre.getKanBan delivers to its view.
                view.getMoneySuccess((MineKanBanBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void requestDeposit(String money) {
        model.requestDeposit(money, new ObjectListener() {
            @Override
            public void success(Object data) {
                // The payload is turned into text with toString, so it must be non-null for this
                // call to reach the view.
                view.requestDepositSuccess(data.toString());
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getDepositHistory() {
        model.getDepositHistory(new DepositHistoryListener() {
            @Override
            public void success(List<DepositHistoryBean.DataBean> data) {
                // This model uses its own typed listener, so the list reaches the view without a
                // cast and unchanged.
                view.getDepositHistorySuccess(data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void saveWxAccount(String account) {
        model.saveWxAccount(account, new ObjectListener() {
            @Override
            public void success(Object data) {
                // The payload is ignored, and the fixed value 0 is passed to the view each time.
                view.saveWxAccountSuccess(0);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }
}

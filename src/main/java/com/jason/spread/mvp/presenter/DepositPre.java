/*
 * Presenter for deposits: it fetches the deposit amount, submits a deposit request, loads the
 * deposit history and saves an account, all through one model and all reporting to one view. The
 * amount and history calls use typed listeners, so their results reach the view without casts,
 * while the request and save calls use the untyped ObjectListener. Failures from all four calls
 * are passed to view.failed with the model's reason.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.DepositHistoryBean;
import com.jason.spread.bean.DepositInfoBean;
import com.jason.spread.listener.DepositHistoryListener;
import com.jason.spread.listener.DepositInfoListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.DepositModel;
import com.jason.spread.mvp.model.impl.DepositModelImpl;
import com.jason.spread.mvp.presenter.impl.DepositPreImpl;
import com.jason.spread.mvp.view.impl.DepositImpl;

import java.util.List;

public class DepositPre implements DepositPreImpl {
    private DepositImpl view;
    private DepositModelImpl model;

    public DepositPre(DepositImpl view) {
        this.view = view;
        this.model = new DepositModel();
    }

    @Override
    public void getDepositMoney() {
        model.getDepositMoney(new DepositInfoListener() {
            @Override
            public void success(DepositInfoBean.DataBean dataBean) {
                // The typed DepositInfoListener delivers a DepositInfoBean.DataBean directly, so
                // no cast is needed before passing it on.
                view.getDepositMoneySuccess(dataBean);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    /**
     * The time flag goes to the model exactly as given. This presenter does not validate it or keep
     * it.
     */
    @Override
    public void requestDeposit(String money, String timeFlag) {
        model.requestDeposit(money, timeFlag, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The result is turned into text with toString, so any result type is accepted,
                // but a null result throws NullPointerException here before the view is called.
                view.requestDepositSuccess(o.toString());
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void getDepositHistory() {
        model.getDepositHistory(new DepositHistoryListener() {
            @Override
            public void success(List<DepositHistoryBean.DataBean> list) {
                // The list is handed over as received; an empty list is passed on like any other
                // and is not treated as a failure.
                view.getDepositHistorySuccess(list);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void saveWxAccount(String account) {
        // The account string is forwarded unchanged; neither null nor empty input is rejected
        // here.
        model.saveWxAccount(account, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The view always receives the constant 0, not anything taken from the model's
                // result, which is ignored.
                view.saveWxAccountSuccess(0);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

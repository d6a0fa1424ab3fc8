/*
 * Feeds the view from two models: the summary comes from UserSellModel.getSellInfo and the paged
 * bill list from UserSellDepositHistoryModel.getBill. The presenter's method names differ from the
 * model calls it makes: getDepositInfo reads sell info and getDepositList reads bills. The casts
 * assume the model's object types, a SellInfoBean.DataBean and a raw List. Both failures reach
 * view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.SellInfoBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.UserSellDepositHistoryModel;
import com.jason.spread.mvp.model.UserSellModel;
import com.jason.spread.mvp.model.impl.UserSellDepositHistoryModelImpl;
import com.jason.spread.mvp.model.impl.UserSellModelImpl;
import com.jason.spread.mvp.presenter.impl.UserSellDepositHistoryPreImpl;
import com.jason.spread.mvp.view.impl.UserSellDepositHistoryImpl;

import java.util.List;

public class UserSellDepositHistoryPre implements UserSellDepositHistoryPreImpl{

    private UserSellDepositHistoryImpl view;
    private UserSellModelImpl userSellModel;
    private UserSellDepositHistoryModelImpl historyModel;

    public UserSellDepositHistoryPre(UserSellDepositHistoryImpl view) {
        this.view = view;
        userSellModel = new UserSellModel();
        historyModel = new UserSellDepositHistoryModel();
    }

    @Override
    public void getDepositInfo() {
        userSellModel.getSellInfo(new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.getDepositInfoSuccess((SellInfoBean.DataBean) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getDepositList(int page, int pageSize) {
        // page and pageSize are passed straight through; this presenter keeps no paging state.
        historyModel.getBill(page, pageSize, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.getDepositListSuccess((List) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}

/*
 * Presenter that turns sell-side screen requests into model calls and hands each result back to
 * the view it was built with. Each request passes an anonymous ObjectListener. On success, the
 * untyped result is cast to the type the view expects and forwarded. Failures from the sell model
 * go to view.failed. Certification status comes from a second model, the results model, which is
 * held alongside the sell model.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.SellInfoBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.MineResultsModel;
import com.jason.spread.mvp.model.UserSellModel;
import com.jason.spread.mvp.model.impl.MineResultsModelImpl;
import com.jason.spread.mvp.model.impl.UserSellModelImpl;
import com.jason.spread.mvp.presenter.impl.UserSellPreImpl;
import com.jason.spread.mvp.view.impl.UserSellImpl;

import java.util.List;

public class UserSellPre implements UserSellPreImpl {

    private UserSellImpl view;
    private UserSellModelImpl model;
    private MineResultsModelImpl resultsModel;

    /**
     * Both models are created here, so each presenter owns its own model instances. The view is
     * kept for all later callbacks.
     */
    public UserSellPre(UserSellImpl impl) {
        this.view = impl;
        model = new UserSellModel();
        resultsModel = new MineResultsModel();
    }

    @Override
    public void getSellInfo() {
        model.getSellInfo(new ObjectListener() {
            @Override
            public void success(Object o) {
                // The sell model must deliver a SellInfoBean.DataBean here, or the cast throws
                // ClassCastException inside the callback.
                view.getSellInfoSuccess((SellInfoBean.DataBean) o);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getSellOrderList(int state, int page, int pageSize) {
        model.getSellOrderList(state, page, pageSize, new ObjectListener() {
            @Override
            public void success(Object o) {
                // This is a raw List cast, so element types are not checked here. A wrong item
                // type only surfaces where the view reads the items.
                view.getSellOrderListSuccess((List) o);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void updatePrice(int id, String price) {
        model.updatePrice(id, price, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The model's result object is ignored; the view is only told that the update
                // finished.
                view.updatePriceSuccess();
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

    @Override
    public void getCertification() {
        // This goes to the results model, not the sell model. On success the result must be a
        // CertificationBean.DataBean for the cast below.
        resultsModel.getCertification(new ObjectListener() {
            @Override
            public void success(Object o) {
                view.getIsCertification((CertificationBean.DataBean) o);
            }

            @Override
            public void failed(String msg) {

            }
        });
    }
}

/*
 * Loads the details of a goods item by integer id through the model and passes the result to the
 * view, or the failure reason to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.GoodsDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.GoodsDetailModel;
import com.jason.spread.mvp.model.impl.GoodsDetailModelImpl;
import com.jason.spread.mvp.presenter.impl.GoodsDetailPreImpl;
import com.jason.spread.mvp.view.impl.GoodsDetailImpl;

public class GoodsDetailPre implements GoodsDetailPreImpl {
    private GoodsDetailImpl view;
    private GoodsDetailModelImpl model;

    public GoodsDetailPre(GoodsDetailImpl view) {
        this.view = view;
        this.model = new GoodsDetailModel();
    }

    @Override
    public void getGoodsDetail(int id) {
        model.getGoodsDetail(id, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The untyped result is cast to GoodsDetailBean.DataBean; a result of any other
                // type throws ClassCastException before the view is reached.
                view.getDetailSuccess((GoodsDetailBean.DataBean) o);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

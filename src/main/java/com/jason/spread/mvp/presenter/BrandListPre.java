/*
 * Loads one page of brands through a BrandListModel and gives the view a BrandLIstBean.DataBean on
 * success or the error message on failure. View and model are set once in the constructor.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.BrandLIstBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.BrandListModel;
import com.jason.spread.mvp.model.impl.BrandListModelImpl;
import com.jason.spread.mvp.presenter.impl.BrandListPreImpl;
import com.jason.spread.mvp.view.impl.BrandListImpl;

public class BrandListPre implements BrandListPreImpl {

    private BrandListImpl view;
    private BrandListModelImpl model;

    public BrandListPre(BrandListImpl view){
        this.view = view;
        this.model = new BrandListModel();
    }
    @Override
    public void getBrandList(int pageSize,int pageNum) {
        // The listener comes before pageSize and pageNum in this model call, an order different
        // from the other paged calls.
        model.getBrandList(new ObjectListener() {
            @Override
            public void success(Object t) {
                // The result is cast before the generic view.success call, so a payload of another
                // type fails here and never reaches the view.
                view.success((BrandLIstBean.DataBean) t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        },pageSize,pageNum);
    }
}

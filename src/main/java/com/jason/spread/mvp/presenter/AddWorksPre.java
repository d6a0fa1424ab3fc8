/*
 * Presenter for adding works. It submits a string map of work fields and loads the price list
 * through an AddWorksModel. Unlike the ObjectListener presenters, it uses typed listeners, so the
 * view gets an AddWorksBean.DataBean or a List of PriceBean.DataBean with no cast here. Failures
 * from both calls go to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.AddWorksBean;
import com.jason.spread.bean.PriceBean;
import com.jason.spread.listener.AddWorksListener;
import com.jason.spread.listener.PriceListener;
import com.jason.spread.mvp.model.AddWorksModel;
import com.jason.spread.mvp.presenter.impl.AddWorksPreImpl;
import com.jason.spread.mvp.view.impl.AddWorksImpl;

import java.util.HashMap;
import java.util.List;

public class AddWorksPre implements AddWorksPreImpl {

    /**
     * This is typed as the concrete AddWorksModel rather than a model interface, so this presenter
     * is bound to that class.
     */
    private AddWorksModel model;
    private AddWorksImpl view;

    public AddWorksPre(AddWorksImpl view){
        model = new AddWorksModel();
        this.view = view;
    }

    @Override
    public void addWorks(HashMap<String,String> map) {
        // The map is passed to the model as is. The keys the server expects are decided by the
        // caller that fills it.
        model.addWorks(map, new AddWorksListener() {
            @Override
            public void success(AddWorksBean.DataBean data) {
                view.addWorksSuccess(data);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void getPrice() {
        model.getPriceList(new PriceListener() {
            @Override
            public void success(List<PriceBean.DataBean> list) {
                // The list reaches the view as delivered, and this presenter does not check it for
                // null or empty.
                view.getPriceSuccess(list);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

/*
 * Presenter for a screen with three paged feeds: an active-design list, a top designer list and a
 * Japan designer list, all read from one NewModel created in the constructor. page and pageSize
 * pass straight to the model; each success payload is cast to its bean and given to its own view
 * method, and any failure goes to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.DesignerListBean;
import com.jason.spread.bean.HomeDesignBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.NewModel;
import com.jason.spread.mvp.model.impl.NewModelImpl;
import com.jason.spread.mvp.presenter.impl.NewPreImpl;
import com.jason.spread.mvp.view.impl.NewImpl;

public class NewPre implements NewPreImpl {
    private NewImpl view;
    private NewModelImpl model;

    public NewPre(NewImpl view) {
        this.view = view;
        model = new NewModel();
    }


    @Override
    public void getActiveList(int page, int pageSize) {
        // No check is made on page or pageSize here; for example, page 1 with pageSize 10 reaches
        // the model unchanged.
        model.getActiveList(page, pageSize, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getDesignActiveSuccess((HomeDesignBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getDesignerTopList(int page, int pageSize) {
        model.getDesignerTopList(page, pageSize, new ObjectListener() {
            @Override
            public void success(Object data) {
                // The top and Japan lists share DesignerListBean.DataBean, so the view tells them
                // apart only by which callback fires.
                view.getDesignerTopSuccess((DesignerListBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getDesignerJapanList(int page, int pageSize) {
        model.getDesignerJapanList(page, pageSize, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getDesignerJapanSuccess((DesignerListBean.DataBean) data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }
}

/*
 * Presenter for the promotion screen: it fetches promotion info and a paged promotion list from a
 * PromoteModel created in the constructor. Both payloads reach the view untyped, as Object, so the
 * view must know their real types; failures go to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.PromoteModel;
import com.jason.spread.mvp.model.impl.PromoteModelImpl;
import com.jason.spread.mvp.presenter.impl.PromotePreImpl;
import com.jason.spread.mvp.view.impl.PromoteImpl;

public class PromotePre implements PromotePreImpl {
    private PromoteImpl view;
    /**
     * Named mode rather than model; it is the only model this presenter uses.
     */
    private PromoteModelImpl mode;

    /**
     * Instantiates a new Promote pre.
     *
     * @param view the view
     */
    public PromotePre(PromoteImpl view) {
        this.view = view;
        this.mode = new PromoteModel();
    }

    @Override
    public void getPromoteInfo() {
        mode.getPromoteInfo(new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getInfoSuccess(data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void getPromoteList(int page, int pageSize) {
        // page and pageSize go to the model without any check.
        mode.getPromoteList(page, pageSize, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.getListSuccess(data);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

}

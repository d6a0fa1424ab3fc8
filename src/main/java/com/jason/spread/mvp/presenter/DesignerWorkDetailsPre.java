/*
 * Presenter for a single work's detail screen with three independent operations on one model:
 * loading the details, collecting the work and deleting it. Each call reports to the same view,
 * and all failures go to view.failed with the model's reason. No ids or results are stored, so
 * each call must be given the ids it acts on.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.WorkDetailsBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.WorkDetailsListener;
import com.jason.spread.mvp.model.DesignerWorkDetailsModel;
import com.jason.spread.mvp.model.impl.DesignerWorkDetailsModelImpl;
import com.jason.spread.mvp.presenter.impl.DesignerWorkDetailsPreImpl;
import com.jason.spread.mvp.view.impl.DesignerWorkDetailsImpl;

public class DesignerWorkDetailsPre implements DesignerWorkDetailsPreImpl {
    private DesignerWorkDetailsImpl view;
    private DesignerWorkDetailsModelImpl model;

    public DesignerWorkDetailsPre(DesignerWorkDetailsImpl view) {
        this.view = view;
        this.model = new DesignerWorkDetailsModel();
    }

    @Override
    public void getDetails(String worksId) {
        // The detail load uses WorkDetailsListener, whose success method is getDetailSuccess and
        // receives a typed WorkDetailsBean.DataBean, so no cast is needed.
        model.getDetails(worksId, new WorkDetailsListener() {
            @Override
            public void getDetailSuccess(WorkDetailsBean.DataBean dataBean) {
                view.getDetailSuccess(dataBean);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void collect(String worksId, String shopId) {
        // collect and delete take the same pair of ids in the same order; the view can only tell
        // which one finished by which success method is called.
        model.collect(worksId, shopId, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The model's result is discarded; the view is told only that collecting
                // succeeded.
                view.collectSuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void delete(String worksId, String shopId) {
        model.delete(worksId, shopId, new ObjectListener() {
            @Override
            public void success(Object o) {
                // As with collect, the result object is not passed to the view.
                view.deleteSuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

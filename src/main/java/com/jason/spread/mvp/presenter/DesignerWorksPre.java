/*
 * Loads a designer's works from a caller-built parameter map and passes the typed
 * DesignerWorksBean.DataBean to the view, or the failure reason to view.failed. The map is
 * forwarded unchanged.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.DesignerWorksBean;
import com.jason.spread.listener.GetDesignerWorksListener;
import com.jason.spread.mvp.model.DesignerWorksModel;
import com.jason.spread.mvp.presenter.impl.DesignerWorksPreImpl;
import com.jason.spread.mvp.view.impl.DesignerWorksImpl;

import java.util.HashMap;

public class DesignerWorksPre implements DesignerWorksPreImpl {
    /**
     * Typed with the concrete DesignerWorksModel class rather than a model interface, so no other
     * implementation can be substituted here.
     */
    private DesignerWorksModel model;
    private DesignerWorksImpl view;

    public DesignerWorksPre(DesignerWorksImpl view) {
        model = new DesignerWorksModel();
        this.view = view;
    }

    @Override
    public void getDesignerWorks(HashMap<String, String> data) {
        model.getDesignerWorks(data, new GetDesignerWorksListener() {
            @Override
            public void success(DesignerWorksBean.DataBean dataBean) {
                view.getDesignerWorksSuccess(dataBean);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

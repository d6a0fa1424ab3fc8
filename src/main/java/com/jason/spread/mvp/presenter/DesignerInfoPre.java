/*
 * Loads a designer's information from a caller-built parameter map and delivers the typed
 * DesignerInfoBean.DataBean to the view, or the failure reason to view.failed. The map is
 * forwarded unchanged.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.DesignerInfoBean;
import com.jason.spread.listener.GetDesignerInfoListener;
import com.jason.spread.mvp.model.DesignerInfoModel;
import com.jason.spread.mvp.presenter.impl.DesignerInfoPreImpl;
import com.jason.spread.mvp.view.impl.DesignerInfoImpl;

import java.util.HashMap;

public class DesignerInfoPre implements DesignerInfoPreImpl {
    /**
     * Declared with the concrete DesignerInfoModel class rather than a model interface, so only
     * that class can be used here.
     */
    private DesignerInfoModel model;
    private DesignerInfoImpl view;

    public DesignerInfoPre(DesignerInfoImpl view) {
        model = new DesignerInfoModel();
        this.view = view;
    }

    @Override
    public void getDesignerInfo(HashMap<String, String> data) {
        model.getDesignerInfo(data, new GetDesignerInfoListener() {
            @Override
            public void success(DesignerInfoBean.DataBean dataBean) {
                view.getDesignerInfoSuccess(dataBean);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

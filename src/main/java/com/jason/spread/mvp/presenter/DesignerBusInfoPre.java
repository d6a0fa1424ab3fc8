/*
 * Sends a caller-built map of string parameters to the model and passes the typed
 * DesignerBusInfoBean.DataBean it returns to the view, or the failure reason to view.failed. The
 * map is handed over by reference and is neither read nor changed here, so which keys are present
 * is entirely up to the caller.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.DesignerBusInfoBean;
import com.jason.spread.listener.GetDesignerBusInfoListener;
import com.jason.spread.mvp.model.DesignerBusInfoModel;
import com.jason.spread.mvp.model.impl.DesignerBusInfoModelImpl;
import com.jason.spread.mvp.presenter.impl.DesignerBusInfoPreImpl;
import com.jason.spread.mvp.view.impl.DesignerBusInfoImpl;

import java.util.HashMap;

public class DesignerBusInfoPre implements DesignerBusInfoPreImpl {
    private DesignerBusInfoImpl view;
    private DesignerBusInfoModelImpl model;

    public DesignerBusInfoPre(DesignerBusInfoImpl view) {
        this.view = view;
        this.model = new DesignerBusInfoModel();
    }

    @Override
    public void designerBusInfo(HashMap<String, String> data) {
        model.designerBusInfo(data, new GetDesignerBusInfoListener() {
            @Override
            public void success(DesignerBusInfoBean.DataBean dataBean) {
                // The typed listener means no cast is done here; the data bean goes to the view
                // exactly as the model supplied it.
                view.designerBusInfoSuccess(dataBean);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

/*
 * Asks the model for the live status of the given user id and hands the reply to the view, or the
 * failure reason to view.failed. The user id is forwarded without checks.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.DesignerLiveStatusModel;
import com.jason.spread.mvp.model.impl.DesignerLiveStatusModelImpl;
import com.jason.spread.mvp.presenter.impl.DesignerLiveStatusPreImpl;
import com.jason.spread.mvp.view.impl.DesignerLiveStatusImpl;

import org.json.JSONObject;

public class DesignerLiveStatusPre implements DesignerLiveStatusPreImpl {
    private DesignerLiveStatusImpl view;
    private DesignerLiveStatusModelImpl model;

    public DesignerLiveStatusPre(DesignerLiveStatusImpl view) {
        this.view = view;
        this.model = new DesignerLiveStatusModel();
    }

    @Override
    public void getDesignerLiveStatus(String userId) {
        model.getDesignerLiveStatus(userId, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The result is cast to an org.json JSONObject, so the view receives the raw JSON
                // and must read its fields itself; any other result type throws ClassCastException
                // here.
                view.getDesignerLiveStatusSuccess((JSONObject) o);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

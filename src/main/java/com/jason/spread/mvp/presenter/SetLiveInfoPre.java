/*
 * Updates a user's live title and description through the model and reports the outcome to the
 * view. All three strings are forwarded unchanged. The success callback ignores whatever object
 * the model returns and only calls view.setLiveInfoSuccess. Failures pass the model's message to
 * view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.SetLiveInfoModel;
import com.jason.spread.mvp.model.impl.SetLiveInfoModelImpl;
import com.jason.spread.mvp.presenter.impl.SetLiveInfoPreImpl;
import com.jason.spread.mvp.view.impl.SetLiveInfoImpl;

public class SetLiveInfoPre implements SetLiveInfoPreImpl{

    private SetLiveInfoImpl view;
    private SetLiveInfoModelImpl model;

    public SetLiveInfoPre(SetLiveInfoImpl view) {
        this.view = view;
        model = new SetLiveInfoModel();
    }

    @Override
    public void setLiveInfo(String userId, String title, String description) {
        model.setLiveInfo(userId, title, description, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.setLiveInfoSuccess();
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

}

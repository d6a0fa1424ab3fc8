/*
 * Presenter for live streaming: it asks the OpenLiveModel, built in the constructor, for the live
 * permission data, and it opens or closes a live session for a user id. Permission strings are
 * forwarded as they arrive, while open and close report success with no payload; every failure
 * goes to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.OpenLiveListener;
import com.jason.spread.mvp.model.OpenLiveModel;
import com.jason.spread.mvp.model.impl.OpenLiveModelImpl;
import com.jason.spread.mvp.presenter.impl.OpenLivePreImpl;
import com.jason.spread.mvp.view.impl.OpenLiveImpl;

public class OpenLivePre implements OpenLivePreImpl {
    private OpenLiveImpl view;
    private OpenLiveModelImpl model;

    public OpenLivePre(OpenLiveImpl view) {
        this.view = view;
        model = new OpenLiveModel();
    }

    @Override
    public void getLivePerMission() {
        model.getPerMission(new OpenLiveListener() {
            @Override
            public void success(String... strings) {
                // The varargs array is passed on as it is; nothing here fixes how many strings it
                // holds.
                view.getPerMissionSuccess(strings);
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void openLive(String userId) {
        model.openLive(userId, new ObjectListener() {
            @Override
            public void success(Object data) {
                // The model's payload is dropped, so the view only learns that opening worked.
                view.openLiveSuccess();
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }

    @Override
    public void closeLive(String userId) {
        // Takes the user id, as openLive does.
        model.closeLive(userId, new ObjectListener() {
            @Override
            public void success(Object data) {
                view.closeLiveSuccess();
            }

            @Override
            public void failed(String data) {
                view.failed(data);
            }
        });
    }
}

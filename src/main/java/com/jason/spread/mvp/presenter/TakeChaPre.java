/*
 * Submits an entry for a challenge through the model and tells the view whether it succeeded. The
 * entry holds text content plus pics and videos passed as strings. The strings go through
 * unchanged, and this presenter does not split or check them. On success the model's returned
 * object is ignored and only view.takeSuccess is called.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.TakeChaModel;
import com.jason.spread.mvp.model.impl.TakeChaModelImpl;
import com.jason.spread.mvp.presenter.impl.TakeChaPreImpl;
import com.jason.spread.mvp.view.impl.TakeChaImpl;

public class TakeChaPre implements TakeChaPreImpl{

    private TakeChaImpl view;
    private TakeChaModelImpl model;

    public TakeChaPre(TakeChaImpl view) {
        this.view = view;
        model = new TakeChaModel();
    }

    @Override
    public void take(int challengeId, String content, String pics, String videos) {
        model.take(challengeId, content, pics, videos, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.takeSuccess();
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}

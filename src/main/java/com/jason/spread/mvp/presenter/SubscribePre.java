/*
 * Sends a subscribe request for a user id through the model and hands the view the Integer the
 * model reports back. The success handler casts the untyped result to Integer, so the model must
 * deliver an Integer or a ClassCastException is thrown. Errors go to view.failed with the model's
 * message.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.SubscribeModel;
import com.jason.spread.mvp.model.impl.SubscribeModelImpl;
import com.jason.spread.mvp.presenter.impl.SubscribePreImpl;
import com.jason.spread.mvp.view.impl.SubscribeImpl;

public class SubscribePre implements SubscribePreImpl{

    private SubscribeImpl view;
    private SubscribeModelImpl model;

    public SubscribePre(SubscribeImpl view) {
        this.view = view;
        model = new SubscribeModel();
    }

    @Override
    public void subScribe(String userId) {
        model.subscribe(userId, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.subscribeSuccess((Integer) bean);
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}

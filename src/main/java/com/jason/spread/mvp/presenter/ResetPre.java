/*
 * Passes a password reset request to the model and reports the result to the view. The request
 * holds a mobile number, a verification code and the new password typed twice. This presenter does
 * not compare the two passwords itself. On success the returned object is discarded and only
 * view.resetSuccess is called; failures go to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.ResetModel;
import com.jason.spread.mvp.model.impl.ResetModelImpl;
import com.jason.spread.mvp.presenter.impl.ResetPreImpl;
import com.jason.spread.mvp.view.impl.ResetImpl;

public class ResetPre implements ResetPreImpl{

    private ResetImpl view;
    private ResetModelImpl model;

    public ResetPre(ResetImpl view) {
        this.view = view;
        model = new ResetModel();
    }

    @Override
    public void reset(String mobile, String verifyCode, String newPass, String confirmedPass) {
        model.reset(mobile, verifyCode, newPass, confirmedPass, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.resetSuccess();
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

}

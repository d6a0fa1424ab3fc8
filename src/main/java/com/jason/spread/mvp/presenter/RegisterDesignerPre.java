/*
 * Sends a designer registration request, built from a parameter map, to the model and reports the
 * outcome to the view. The success callback carries no data, so the view only learns that the
 * registration worked. On failure, the model's message is passed to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.RegisterDesignerListener;
import com.jason.spread.mvp.model.RegisterDesignerModel;
import com.jason.spread.mvp.model.impl.RegisterDesignerModelImpl;
import com.jason.spread.mvp.presenter.impl.RegisterDesignerPreImpl;
import com.jason.spread.mvp.view.impl.RegisterDesignerImpl;

import java.util.HashMap;

public class RegisterDesignerPre implements RegisterDesignerPreImpl{

    private RegisterDesignerImpl view;
    private RegisterDesignerModelImpl model;

    public RegisterDesignerPre(RegisterDesignerImpl view) {
        this.view = view;
        model = new RegisterDesignerModel();
    }

    @Override
    public void registerDesigner(HashMap<String, String> params) {
        // This presenter runs no checks on the map and forwards it as is.
        model.registerDesigner(params, new RegisterDesignerListener() {
            @Override
            public void success() {
                view.registerDesignerSuccess();
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}

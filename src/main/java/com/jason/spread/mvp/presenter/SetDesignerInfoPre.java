/*
 * Saves designer profile data, given as a parameter map, by handing it to the model, then tells
 * the view whether the save succeeded. The success callback takes no arguments, so the view gets
 * no updated data back and must reload it if it needs it. Failures pass the model's message to
 * view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.SetDesignerinfoListener;
import com.jason.spread.mvp.model.SetDesignerInfoModel;
import com.jason.spread.mvp.model.impl.SetDesignerInfoModelImpl;
import com.jason.spread.mvp.presenter.impl.SetDesignerInfoPreImpl;
import com.jason.spread.mvp.view.impl.SetDesignerInfoImpl;

import java.util.HashMap;

public class SetDesignerInfoPre implements SetDesignerInfoPreImpl{

    private SetDesignerInfoImpl view;
    private SetDesignerInfoModelImpl model;

    public SetDesignerInfoPre(SetDesignerInfoImpl view) {
        this.view = view;
        model = new SetDesignerInfoModel();
    }

    @Override
    public void setDesignerInfo(HashMap<String, String> params) {
        model.setDesignerInfo(params, new SetDesignerinfoListener() {
            @Override
            public void success() {
                view.setDesignerInfoSuccess();
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }
}

/*
 * Sends edited user information as a map of string parameters to the model and tells the view
 * whether the edit succeeded, passing the failure reason to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.EditUserInfoModel;
import com.jason.spread.mvp.model.impl.EditUserInfoModelImpl;
import com.jason.spread.mvp.presenter.impl.EditUserInfoPreImpl;
import com.jason.spread.mvp.view.impl.EditUserInfoImpl;

import java.util.HashMap;

public class EditUserInfoPre implements EditUserInfoPreImpl {
    private EditUserInfoImpl view;
    private EditUserInfoModelImpl model;

    public EditUserInfoPre(EditUserInfoImpl view) {
        this.view = view;
        this.model = new EditUserInfoModel();
    }

    @Override
    public void editInfo(HashMap<String, String> params) {
        model.editInfo(params, new ObjectListener() {
            @Override
            public void success(Object o) {
                // Whatever the model returns is ignored; the view only gets a signal that the edit
                // succeeded.
                view.editSuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

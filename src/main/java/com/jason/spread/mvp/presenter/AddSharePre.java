/*
 * Presenter that records a share through an AddShareModel and reports the outcome to an
 * AddShareImpl view through an anonymous ObjectListener. The view and model are set once in the
 * constructor.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AddShareModel;
import com.jason.spread.mvp.model.impl.AddShareModelImpl;
import com.jason.spread.mvp.presenter.impl.AddSharePreImpl;
import com.jason.spread.mvp.view.impl.AddShareImpl;

public class AddSharePre implements AddSharePreImpl {

    private AddShareImpl view;
    private AddShareModelImpl model;

    /**
     * The model is created inside the constructor, so each presenter talks to its own
     * AddShareModel.
     */
    public AddSharePre(AddShareImpl view){
        this.view = view;
        this.model = new AddShareModel();
    }

    @Override
    public void addShare(String type, String relationId, String fromUserId) {
        // Type, relationId and fromUserId are forwarded unchanged. Success carries no data to the
        // view.
        model.addShare(type, relationId, fromUserId, new ObjectListener() {
            @Override
            public void success(Object t) {
                view.success();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

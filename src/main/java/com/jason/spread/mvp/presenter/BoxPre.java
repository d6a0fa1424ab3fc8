/*
 * Presenter that loads the full designer list and the star designer list through a BoxModel and
 * hands each raw result to its own BoxImpl view method. The two loads use separate listeners, do
 * not depend on each other, and can be called in either order. Failures from both go to
 * view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.BoxModel;
import com.jason.spread.mvp.model.impl.BoxModelImpl;
import com.jason.spread.mvp.presenter.impl.BoxPreImpl;
import com.jason.spread.mvp.view.impl.BoxImpl;

public class BoxPre implements BoxPreImpl {

    private BoxImpl view;
    private BoxModelImpl model;

    public BoxPre(BoxImpl view){
        this.view = view;
        this.model = new BoxModel();
    }

    @Override
    public void getAllDesigner() {

        model.getAllDesigner(new ObjectListener() {
            @Override
            public void success(Object t) {
                // The payload is passed on uncast as Object, so the view owns the type check for
                // both designer lists.
                view.getAllDesignerSuccess(t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void getStarDesigner() {
        model.getStarDesigner(new ObjectListener() {
            @Override
            public void success(Object t) {
                view.getStarDesignerSuccess(t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

/*
 * Presenter for order confirmation that loads the user's address list through a ConfirmOrderModel
 * and hands it to the view, or hands the error message to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.ConfirmOrderModel;
import com.jason.spread.mvp.model.impl.ConfirmOrderModelImpl;
import com.jason.spread.mvp.presenter.impl.ConfirmOrderPreImpl;
import com.jason.spread.mvp.view.impl.ConfirmOrderImpl;

import java.util.List;

public class ConfirmOrderPre implements ConfirmOrderPreImpl {

    private ConfirmOrderImpl view;
    private ConfirmOrderModelImpl model;

    public ConfirmOrderPre(ConfirmOrderImpl view){
        this.view = view;
        this.model = new ConfirmOrderModel();
    }

    @Override
    public void getAddressList() {

        // The presenter method is getAddressList, but it calls the model's getAddressInfo.
        model.getAddressInfo(new ObjectListener() {
            @Override
            public void success(Object t) {
                // This is a raw List cast, so the element type is not checked here, and a wrong
                // element type fails only when the view reads an item.
                view.getAddressListSuccess((List) t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

/*
 * Presenter that passes address add, load and delete requests from an AddAddressImpl view to an
 * AddAddressModel and sends each outcome back. Each method builds an anonymous ObjectListener. Its
 * success calls the matching view method, and its failed passes the error string to view.failed
 * unchanged. The view and model are set once in the constructor and shared by all three calls, and
 * nothing is kept between calls, so each result reaches the view only through its own listener.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.AddressDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AddAddressModel;
import com.jason.spread.mvp.model.impl.AddAddressModelImpl;
import com.jason.spread.mvp.presenter.impl.AddAddressPreImpl;
import com.jason.spread.mvp.view.impl.AddAddressImpl;

public class AddAddressPre implements AddAddressPreImpl {

    private AddAddressImpl view;
    private AddAddressModelImpl model;

    /**
     * The model is built here, not injected, so each presenter owns its own AddAddressModel and
     * callers cannot swap it.
     */
    public AddAddressPre(AddAddressImpl view){
        this.view = view;
        this.model = new AddAddressModel();
    }
    @Override
    public void addAddress(int id, String name, String phone, String area, String address, int isDefault) {

        // The area is a String while id is an int. Both are forwarded as given, with no checks.
        model.addAddress(id, name, phone, area, address, isDefault, new ObjectListener() {
            @Override
            public void success(Object t) {
                view.addAddressSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void getAddressById(int id) {
        model.getAddressById(id, new ObjectListener() {
            @Override
            public void success(Object t) {
                // The success payload is cast to AddressDetailBean.DataBean, so the model must
                // deliver that type or the cast throws ClassCastException inside the callback.
                view.getAddressById((AddressDetailBean.DataBean) t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void deleteAddress(int id) {

        model.deleteAddress(id, new ObjectListener() {
            @Override
            public void success(Object t) {
                view.deleteSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

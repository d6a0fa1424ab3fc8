/*
 * Presenter for the add product screen that loads page data and submits a new product through an
 * AddProductModel. Each call wraps the view in an anonymous ObjectListener: success goes to a view
 * method and failure goes to view.failed with the model's message. The view and model are fixed in
 * the constructor, and each request stands alone with no shared state between calls.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.AddProductModel;
import com.jason.spread.mvp.model.impl.AddProductModelImpl;
import com.jason.spread.mvp.presenter.impl.AddProductPreImpl;
import com.jason.spread.mvp.view.impl.AddProductImpl;

public class AddProductPre implements AddProductPreImpl {

    private AddProductImpl view;
    private AddProductModelImpl model;

    public AddProductPre(AddProductImpl view){
        this.view = view;
        this.model = new AddProductModel();
    }

    @Override
    public void getPageData() {
        model.getPageData(new ObjectListener() {
            @Override
            public void success(Object t) {
                // The payload is handed on as a raw Object with no cast, so the view has to know
                // its concrete type.
                view.getPageDataSuccess(t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void addProduct(String title,String pdfUrl,String areaOfProject,String apartmentOfProject,String designPrice,String params,String theDesc) {
        // All seven strings, including the price and the params, go to the model as given. Success
        // tells the view only that the add worked and returns no product data.
        model.addProduct(title,pdfUrl,areaOfProject,apartmentOfProject,designPrice,params,theDesc, new ObjectListener() {
            @Override
            public void success(Object t) {
                view.addSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

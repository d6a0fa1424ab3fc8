/*
 * Connects the contacts view to ContactsModel. Each request method asks the model for one list and
 * routes the outcome back to the view. Successes go to a view method for that list, while all
 * three requests report errors through the single view.failed, so that call does not say which
 * request failed. The model is created in the constructor, so requests can be made as soon as the
 * presenter exists.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.MessageBean;
import com.jason.spread.bean.SubDesignerBean;
import com.jason.spread.listener.CollectListener;
import com.jason.spread.listener.MessageListener;
import com.jason.spread.listener.SubDesignerListener;
import com.jason.spread.mvp.model.ContactsModel;
import com.jason.spread.mvp.model.impl.ContactsModelImpl;
import com.jason.spread.mvp.presenter.impl.ContactsPreImpl;
import com.jason.spread.mvp.view.impl.ContactsImpl;

import java.util.List;

public class ContactsPre implements ContactsPreImpl {

    /**
     * Typed as the model interface, but the constructor always sets it to a ContactsModel.
     */
    private ContactsModelImpl model;
    private ContactsImpl view;

    public ContactsPre(ContactsImpl view) {
        this.view = view;
        model = new ContactsModel();
    }

    @Override
    public void getSubDesigner() {
        model.getSubDesigner(new SubDesignerListener() {
            @Override
            public void success(List<SubDesignerBean.DataBean> list) {
                // The list goes to the view unchanged, in the order the model parsed it.
                view.getSubDesignerSuccess(list);
            }

            @Override
            public void failed(String errStr) {
                view.failed(errStr);
            }
        });
    }

    @Override
    public void getMessage() {
        model.getMessage(new MessageListener() {
            @Override
            public void success(List<MessageBean.DataBean.ResultListBean> list) {
                view.getMessageSuccess(list);
            }

            @Override
            public void failed(String errStr) {
                view.failed(errStr);
            }
        });
    }

    @Override
    public void getCollect() {
        model.getCollect(new CollectListener() {
            @Override
            public void success(List<CollectBean.DataBean.ResultListBean> list) {
                view.getCollectSuccess(list);
            }

            @Override
            public void failed(String errStr) {
                view.failed(errStr);
            }
        });
    }
}

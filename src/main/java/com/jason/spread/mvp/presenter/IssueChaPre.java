/*
 * Presenter that publishes an item from five string fields and, in a separate call, requests
 * payment information for a challenge id. issue passes the model's integer result to the view, and
 * pay passes a WxPayBean.DataBean. Nothing links the two calls here: the integer from issue is not
 * stored, so the caller must supply the challenge id it wants to pay for.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.WxPayBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.IssueChaModel;
import com.jason.spread.mvp.model.impl.IssueChaModelImpl;
import com.jason.spread.mvp.presenter.impl.IssueChaPreImpl;
import com.jason.spread.mvp.view.impl.IssueChaImpl;

public class IssueChaPre implements IssueChaPreImpl {
    private IssueChaImpl view;
    private IssueChaModelImpl model;

    public IssueChaPre(IssueChaImpl view) {
        this.view = view;
        this.model = new IssueChaModel();
    }

    @Override
    public void issue(String title, String description, String picUrls, String videoUrls, String money) {
        // The money amount is a String and is forwarded unparsed, together with the picture and
        // video URL strings.
        model.issue(title, description, picUrls, videoUrls, money, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The result is cast to Integer, so a result of any other type throws
                // ClassCastException in this callback.
                view.issueSuccess((Integer) o);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void pay(String challengeId) {
        model.pay(challengeId, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The payment data reaches the view as a WxPayBean.DataBean cast from the untyped
                // result.
                view.getWxPayInfoSuccess((WxPayBean.DataBean) o);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

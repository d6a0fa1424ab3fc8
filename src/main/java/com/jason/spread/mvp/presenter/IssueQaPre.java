package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.IssueQaMode;
import com.jason.spread.mvp.model.impl.IssueQaModelImpl;
import com.jason.spread.mvp.presenter.impl.IssueQaPreImpl;
import com.jason.spread.mvp.view.impl.IssueQaImpl;

/**
 * Question and answer posts share the same model and view. The two calls differ only in their first
 * argument: title for a question, parentId for an answer.
 */
public class IssueQaPre implements IssueQaPreImpl {
    private IssueQaImpl view;
    private IssueQaModelImpl model;

    public IssueQaPre(IssueQaImpl view) {
        this.view = view;
        this.model = new IssueQaMode();
    }

    @Override
    public void issueQ(String title, String qaDesc, String qaPicUrl, String qaVideoUrl, String qaType) {
        // All arguments are forwarded unchanged. A null or empty qaPicUrl string is not checked
        // here.
        model.issueQ(title, qaDesc, qaPicUrl, qaVideoUrl, qaType, new ObjectListener() {
            @Override
            public void success(Object o) {
                view.issueASuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void issueA(String parentId, String qaDesc, String qaPicUrl, String qaVideoUrl, String qaType) {
        // The success payload is dropped, and only completion reaches the view.
        model.issueA(parentId, qaDesc, qaPicUrl, qaVideoUrl,qaType, new ObjectListener() {
            @Override
            public void success(Object o) {
                view.issueASuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

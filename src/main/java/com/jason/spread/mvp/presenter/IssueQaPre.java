package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.IssueQaMode;
import com.jason.spread.mvp.model.impl.IssueQaModelImpl;
import com.jason.spread.mvp.presenter.impl.IssueQaPreImpl;
import com.jason.spread.mvp.view.impl.IssueQaImpl;

/**
 * Question and answer posts share the same model and view. The two calls differ only in their last
 * argument: classId for a question, id for an answer.
 */
public class IssueQaPre implements IssueQaPreImpl {
    private IssueQaImpl view;
    private IssueQaModelImpl model;

    public IssueQaPre(IssueQaImpl view) {
        this.view = view;
        this.model = new IssueQaMode();
    }

    @Override
    public void issueQ(String typeId, String content, String pictures, String description, String classId) {
        // All arguments are forwarded unchanged. A null or empty pictures string is not checked
        // here.
        model.issueQ(typeId, content, pictures, description, classId, new ObjectListener() {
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
    public void issueA(String typeId, String content, String pictures, String description, String id) {
        // The success payload is dropped, and only completion reaches the view.
        model.issueA(typeId, content, pictures, description,id, new ObjectListener() {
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

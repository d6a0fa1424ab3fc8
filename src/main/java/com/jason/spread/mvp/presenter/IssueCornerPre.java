/*
 * Publishes a corner from a title, content, corner type id and picture and video URL strings, and
 * tells the view whether it succeeded, passing any failure reason to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.IssueCornerModel;
import com.jason.spread.mvp.model.impl.IssueCornerModelImpl;
import com.jason.spread.mvp.presenter.impl.IssueCornerPreImpl;
import com.jason.spread.mvp.view.impl.IssueCornerImpl;

public class IssueCornerPre implements IssueCornerPreImpl {
    private IssueCornerImpl view;
    private IssueCornerModelImpl model;

    public IssueCornerPre(IssueCornerImpl view) {
        this.view = view;
        this.model = new IssueCornerModel();
    }

    @Override
    public void issue(String title, String content, String cornerTypeId, String picUrls, String videoUrls) {
        // All five strings are forwarded in the same order and without checks, so an empty title
        // or a missing type id is left to the model.
        model.issue(title, content, cornerTypeId, picUrls, videoUrls, new ObjectListener() {
            @Override
            public void success(Object o) {
                // The model's result object is not used; the view receives only the success
                // signal.
                view.issueSuccess();
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

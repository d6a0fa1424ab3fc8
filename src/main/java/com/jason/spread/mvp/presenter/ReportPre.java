/*
 * Submits a report about an event or user through the model and tells the view whether it went
 * through. The four arguments reach the model unchanged. On success the returned object is ignored
 * and view.reportSuccess is called. On failure the message goes to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.ReportModel;
import com.jason.spread.mvp.model.impl.ReportModelImpl;
import com.jason.spread.mvp.presenter.impl.ReportPreImpl;
import com.jason.spread.mvp.view.impl.ReportImpl;

public class ReportPre implements ReportPreImpl{

    private ReportImpl view;
    private ReportModelImpl model;

    public ReportPre(ReportImpl view) {
        this.view = view;
        model = new ReportModel();
    }

    @Override
    public void report(String category, int eventId, int passiveUserId, String reason) {
        model.report(category, eventId, passiveUserId, reason, new ObjectListener() {
            @Override
            public void success(Object bean) {
                view.reportSuccess();
            }

            @Override
            public void failed(String msg) {
                view.failed(msg);
            }
        });
    }

}

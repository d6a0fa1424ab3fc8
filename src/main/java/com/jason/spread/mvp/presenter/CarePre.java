/*
 * Presenter for following: it follows, unfollows and checks the follow state of a target id
 * through a CareModel. Each call reports to its own CareImpl success method or to view.failed. The
 * three calls share only the view and model set in the constructor, so the view must track the
 * current follow state from the isCare result.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.CareModel;
import com.jason.spread.mvp.model.impl.CareModelImpl;
import com.jason.spread.mvp.presenter.impl.CarePreImpl;
import com.jason.spread.mvp.view.impl.CareImpl;

public class CarePre implements CarePreImpl {

    private CareImpl view;
    private CareModelImpl model;

    public CarePre(CareImpl view){
        this.view = view;
        this.model = new CareModel();
    }
    @Override
    public void care(int targetId) {

        // A fixed string literal goes with the target id on follow. It is the same literal
        // CornerDetailPre passes, while ChallengeDetailPre passes a different one.
        model.care(targetId, "\u89d2\u843d", new ObjectListener() {
            @Override
            public void success(Object t) {
                view.careSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void cancelCare(int targetId) {
        // Unfollow sends only the target id and none of the literal that follow sends.
        model.cancelCare(targetId, new ObjectListener() {
            @Override
            public void success(Object t) {
                view.cancelCareSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void isCare(int targetId) {
        model.isCare(targetId, new ObjectListener() {
            @Override
            public void success(Object t) {
                // The payload must be a Boolean, or the cast throws ClassCastException in the
                // callback.
                view.getCareStatusSuccess((Boolean) t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

/*
 * Presenter for comments that lists comments and posts one through a CommentModel, keyed by a type
 * string and an int id. List results are cast to CommentBean.DataBean, send success carries no
 * data, and failures from both go to view.failed.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.CommentBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.CommentModel;
import com.jason.spread.mvp.model.impl.CommentModelImpl;
import com.jason.spread.mvp.presenter.impl.CommentPreImpl;
import com.jason.spread.mvp.view.impl.CommentImpl;

public class CommentPre implements CommentPreImpl {

    private CommentImpl view;
    private CommentModelImpl model;

    public CommentPre(CommentImpl view){
        this.view = view;
        this.model = new CommentModel();
    }
    @Override
    public void getCommentList(String type, int id) {
        // The type and id pick the thread and are forwarded unchecked, so they must match what was
        // used to send.
        model.getCommentList(type, id, new ObjectListener() {
            @Override
            public void success(Object t) {
                // A payload that is not CommentBean.DataBean throws ClassCastException in the
                // callback.
                view.getCommentSuccess((CommentBean.DataBean) t);
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }

    @Override
    public void sendComment(String type, int id, String content, int parentId, int parentUserId) {

        // The id, parentId and parentUserId are passed as given. The presenter does not check how
        // they relate.
        model.sendComment(type, id, content, parentId, parentUserId, new ObjectListener() {
            @Override
            public void success(Object t) {
                // The view is only told that sending worked. Reloading the list means calling
                // getCommentList again.
                view.sendCommentSuccess();
            }

            @Override
            public void failed(String errorMsg) {
                view.failed(errorMsg);
            }
        });
    }
}

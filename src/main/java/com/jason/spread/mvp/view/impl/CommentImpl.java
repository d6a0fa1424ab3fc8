/*
 * Callbacks for loading comments and confirming that a comment was sent.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.CommentBean;

public interface CommentImpl extends BaseViewImpl{

    void getCommentSuccess(CommentBean.DataBean data);

    void sendCommentSuccess();
}

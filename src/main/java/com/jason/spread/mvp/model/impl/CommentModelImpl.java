package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * getCommentList takes its id as a String; sendComment adds userId and parentId.
 */
public interface CommentModelImpl {
    void getCommentList(String id, int type, ObjectListener listener);

    void sendComment(String objectId, int objectType, String content, int userId, int parentId, ObjectListener listener);
}

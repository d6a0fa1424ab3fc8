package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * getCommentList takes its additionalEnum as a String; sendComment adds commentDesc, parentId and
 * parentUserId.
 */
public interface CommentModelImpl {
    void getCommentList(String additionalEnum, int id, ObjectListener listener);

    void sendComment(String additionalEnum, int id, String commentDesc, int parentId, int parentUserId, ObjectListener listener);
}

package com.jason.spread.mvp.presenter.impl;

/**
 * Ids are ints: id, parentId and parentUserId, while type and content are Strings.
 */
public interface CommentPreImpl {
    void getCommentList(String type, int id);

    void sendComment(String type, int id, String content, int parentId, int parentUserId);
}

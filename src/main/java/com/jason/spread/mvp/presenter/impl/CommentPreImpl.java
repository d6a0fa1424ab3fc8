package com.jason.spread.mvp.presenter.impl;

/**
 * Ids are mixed: id and workId are Strings, while userId and parentId are ints.
 */
public interface CommentPreImpl {
    void getCommentList(String id, int type);

    void sendComment(String content, int userId, String workId, int parentId, int type);
}

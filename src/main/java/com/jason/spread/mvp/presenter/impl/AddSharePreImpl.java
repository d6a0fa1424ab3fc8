package com.jason.spread.mvp.presenter.impl;

/**
 * type, relationId and fromUserId are each a single String.
 */
public interface AddSharePreImpl {
    void addShare(String type, String relationId, String fromUserId);
}

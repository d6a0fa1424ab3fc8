package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * type, relationId and fromUserId each travel as one String.
 */
public interface AddShareModelImpl {
    void addShare(String type, String relationId, String fromUserId, ObjectListener listener);
}

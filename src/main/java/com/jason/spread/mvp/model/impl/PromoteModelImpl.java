package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * getPromoteList takes a pageNum and a pageSize; getPromoteInfo takes no arguments.
 */
public interface PromoteModelImpl {

    void getPromoteList(int pageNum, int pageSize,ObjectListener listener);

    void getPromoteInfo(ObjectListener listener);
}

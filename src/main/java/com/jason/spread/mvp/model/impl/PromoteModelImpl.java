package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * getPromoteList takes a type and a pageType; getPromoteInfo takes no arguments.
 */
public interface PromoteModelImpl {

    void getPromoteList(int type, int pageType,ObjectListener listener);

    void getPromoteInfo(ObjectListener listener);
}

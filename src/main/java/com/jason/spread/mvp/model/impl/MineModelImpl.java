package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Every list is paged by an int pageNum and answered through ObjectListener.
 */
public interface MineModelImpl {
    void getCornerList(int pageNum, ObjectListener listener);

    void getCollect(int pageNum, ObjectListener listener);

    void getCareList(int pageNum, ObjectListener listener);

    void getChaList(int pageNum, ObjectListener listener);

    void getQaList(int pageNum, ObjectListener listener);
}

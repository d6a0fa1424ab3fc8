package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Every list is chosen by an int type and answered through ObjectListener.
 */
public interface MineModelImpl {
    void getCornerList(int type, ObjectListener listener);

    void getCollect(int type, ObjectListener listener);

    void getCareList(int type, ObjectListener listener);

    void getChaList(int type, ObjectListener listener);

    void getQaList(int type, ObjectListener listener);
}

package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Each list takes an int pageNum together with an int pageSize.
 */
public interface NewModelImpl {
    void getActiveList(int pageNum, int pageSize, ObjectListener listener);

    void getDesignerTopList(int pageNum, int pageSize, ObjectListener listener);

    void getDesignerJapanList(int pageNum, int pageSize, ObjectListener listener);
}

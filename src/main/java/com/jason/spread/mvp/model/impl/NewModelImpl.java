package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Each list takes an int type or pageType together with an int bId.
 */
public interface NewModelImpl {
    void getActiveList(int type, int bId, ObjectListener listener);

    void getDesignerTopList(int pageType, int bId, ObjectListener listener);

    void getDesignerJapanList(int pageType, int bId, ObjectListener listener);
}

package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Images travel as one imgList string, not as a list.
 */
public interface AddShareModelImpl {
    void addShare(String title, String content, String imgList, ObjectListener listener);
}

package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * getDetail takes the challenge id as an int, while commit takes it as a String.
 */
public interface AppraiseModelImpl {
    void getDetail(int challengeId, ObjectListener listener);

    void commit(String challengeId, String imgList, ObjectListener listener);
}

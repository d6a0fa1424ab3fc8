package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Subscribes by the designerId String and reports the result through ObjectListener.
 */
public interface SubscribeModelImpl {
    void subscribe(String designerId, ObjectListener listener);
}

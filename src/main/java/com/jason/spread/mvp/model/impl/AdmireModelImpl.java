package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * A single call that sends an int designerId and a mireType string.
 */
public interface AdmireModelImpl {
    void addMire(int designerId, String mireType, ObjectListener listener);
}

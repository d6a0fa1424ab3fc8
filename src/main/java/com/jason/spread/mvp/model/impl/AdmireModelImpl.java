package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * A single call that sends an int id and an additionalEnum string.
 */
public interface AdmireModelImpl {
    void addMire(int id, String additionalEnum, ObjectListener listener);
}

package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * The single deletion call, deleteQa, takes an int id and an ObjectListener.
 */
public interface DeleteQaModelImpl {
    void deleteQa(int id, ObjectListener listener);
}

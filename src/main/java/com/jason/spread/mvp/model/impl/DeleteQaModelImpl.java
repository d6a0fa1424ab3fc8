package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * The single deletion call, deleteCorner, takes an int id and an ObjectListener.
 */
public interface DeleteQaModelImpl {
    void deleteCorner(int id, ObjectListener listener);
}

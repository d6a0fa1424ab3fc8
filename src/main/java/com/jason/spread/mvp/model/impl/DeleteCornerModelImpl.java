/*
 * Contract for deleting one corner by its int id, answered through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface DeleteCornerModelImpl {
    void deleteCorner(int id, ObjectListener listener);
}

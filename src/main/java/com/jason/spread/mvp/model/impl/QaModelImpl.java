/*
 * Contract for loading one detail through getQaDetail by its int id, answered through an
 * ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface QaModelImpl {
    void getQaDetail(int id, ObjectListener listener);
}

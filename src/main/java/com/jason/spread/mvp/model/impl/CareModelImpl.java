package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Calls keyed by int userId; only care also sends an additionalEnum.
 */
public interface CareModelImpl {
    void care(int userId, String additionalEnum, ObjectListener listener);

    void isCare(int userId, ObjectListener listener);

    void cancelCare(int userId, ObjectListener listener);
}

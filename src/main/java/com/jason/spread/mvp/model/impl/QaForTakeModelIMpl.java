/*
 * Contract for loading one detail record by its int id, answered through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface QaForTakeModelIMpl {
    void getDetail(int id, ObjectListener listener);
}

/*
 * Contract for loading one corner detail by its int id, answered through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface CornerDetailModelImpl {
    void getDetail(int id, ObjectListener listener);

}

package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.WorkDetailsListener;

/**
 * getDetails uses WorkDetailsListener; delete and collect both take worksId and shopId as Strings.
 */
public interface DesignerWorkDetailsModelImpl {
    void getDetails(String worksId, WorkDetailsListener listener);

    void delete(String worksId, String shopId, ObjectListener listener);

    void collect(String worksId, String shopId, ObjectListener listener);
}

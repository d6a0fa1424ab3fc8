package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Sends the category and free-text reason together with an int eventId and passiveUserId.
 */
public interface ReportModelImpl {
    void report(String category,int eventId,int passiveUserId,String reason,ObjectListener listener);
}

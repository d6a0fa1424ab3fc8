package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Sends free-text desc and reason together with an int type and messageId.
 */
public interface ReportModelImpl {
    void report(String desc,int type,int messageId,String reason,ObjectListener listener);
}

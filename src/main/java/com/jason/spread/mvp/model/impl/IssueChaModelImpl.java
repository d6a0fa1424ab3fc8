package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * issue sends money and count as Strings; pay takes cIssueId as a String.
 */
public interface IssueChaModelImpl {
    void issue(String title,String desc,String imgList,String money,String count,ObjectListener listener);

    void pay(String cIssueId, ObjectListener listener);
}

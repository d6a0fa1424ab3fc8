package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * classId and tagName are passed as Strings together with the title and content.
 */
public interface IssueCornerModelImpl {
    void issue(String classId, String title, String content, String imgList, String tagName, ObjectListener listener);
}

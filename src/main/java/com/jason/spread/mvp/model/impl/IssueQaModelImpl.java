package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * issueQ and issueA take exactly the same parameter list.
 */
public interface IssueQaModelImpl {
    void issueQ(String id, String title, String desc, String imgList, String tagName, ObjectListener listener);

    void issueA(String id, String title, String desc, String imgList, String tagName, ObjectListener listener);
}

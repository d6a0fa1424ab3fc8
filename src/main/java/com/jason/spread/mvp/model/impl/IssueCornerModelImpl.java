package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * cornerTypeId, picUrls and videoUrls are passed as Strings together with the title and content.
 */
public interface IssueCornerModelImpl {
    void issue(String title, String content, String cornerTypeId, String picUrls, String videoUrls, ObjectListener listener);
}

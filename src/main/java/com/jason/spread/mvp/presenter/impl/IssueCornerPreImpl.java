package com.jason.spread.mvp.presenter.impl;

/**
 * title, content, cornerTypeId, picUrls and videoUrls are all Strings.
 */
public interface IssueCornerPreImpl {
    void issue(String title, String content, String cornerTypeId, String picUrls, String videoUrls);
}

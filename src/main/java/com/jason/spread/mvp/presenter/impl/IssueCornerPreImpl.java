package com.jason.spread.mvp.presenter.impl;

/**
 * title, content, type, image and tag are all Strings.
 */
public interface IssueCornerPreImpl {
    void issue(String title, String content, String type, String image, String tag);
}

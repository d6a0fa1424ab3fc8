package com.jason.spread.mvp.presenter.impl;

/**
 * issueA takes parentId as a String, while issueQ takes a title instead.
 */
public interface IssueQaPreImpl {
    void issueQ(String title, String qaDesc, String qaPicUrl, String qaVideoUrl, String qaType);

    void issueA(String parentId, String qaDesc, String qaPicUrl, String qaVideoUrl, String qaType);
}

package com.jason.spread.mvp.presenter.impl;

/**
 * issueA takes id and pid as Strings, while issueQ takes a type instead.
 */
public interface IssueQaPreImpl {
    void issueQ(String type, String title, String content, String images, String keyword);

    void issueA(String id, String pid, String content, String images, String keyword);
}

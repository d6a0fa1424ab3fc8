/*
 * Single callback signalling issueA completion.
 */
package com.jason.spread.mvp.view.impl;

public interface IssueQaImpl extends BaseViewImpl{

    void issueASuccess();
}

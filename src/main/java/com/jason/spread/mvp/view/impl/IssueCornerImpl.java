/*
 * Single callback signalling that an issue completed.
 */
package com.jason.spread.mvp.view.impl;

public interface IssueCornerImpl extends BaseViewImpl{

    void issueSuccess();
}

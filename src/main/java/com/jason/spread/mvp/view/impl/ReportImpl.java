/*
 * Single callback signalling that a report succeeded.
 */
package com.jason.spread.mvp.view.impl;

public interface ReportImpl extends BaseViewImpl{

    void reportSuccess();
}

/*
 * Single callback signalling that a code request succeeded.
 */
package com.jason.spread.mvp.view.impl;

public interface GetCodeImpl extends BaseViewImpl{

    void getCodeSuccess();
}

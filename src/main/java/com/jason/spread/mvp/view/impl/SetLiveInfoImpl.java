/*
 * Single callback signalling that setting live info succeeded.
 */
package com.jason.spread.mvp.view.impl;

public interface SetLiveInfoImpl extends BaseViewImpl{

    void setLiveInfoSuccess();
}

/*
 * Single callback signalling that setting designer info succeeded.
 */
package com.jason.spread.mvp.view.impl;

public interface SetDesignerInfoImpl extends BaseViewImpl{

    void setDesignerInfoSuccess();
}

/*
 * Single callback signalling that a reset succeeded.
 */
package com.jason.spread.mvp.view.impl;

public interface ResetImpl extends BaseViewImpl{

    void resetSuccess();
}

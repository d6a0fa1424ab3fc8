/*
 * Single callback signalling that a take succeeded.
 */
package com.jason.spread.mvp.view.impl;

public interface TakeChaImpl extends BaseViewImpl{

    void takeSuccess();
}

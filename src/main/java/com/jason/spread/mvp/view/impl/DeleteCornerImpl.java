/*
 * Single callback signalling that a corner was deleted.
 */
package com.jason.spread.mvp.view.impl;

public interface DeleteCornerImpl extends BaseViewImpl{

    void deleteCornerSuccess();
}

/*
 * Single callback signalling successful designer registration.
 */
package com.jason.spread.mvp.view.impl;

public interface RegisterDesignerImpl extends BaseViewImpl{
    void registerDesignerSuccess();
}

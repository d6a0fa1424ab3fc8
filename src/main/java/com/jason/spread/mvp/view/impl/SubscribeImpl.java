/*
 * Single callback signalling subscribe success with an int p.
 */
package com.jason.spread.mvp.view.impl;

public interface SubscribeImpl extends BaseViewImpl{

    void subscribeSuccess(int p);
}

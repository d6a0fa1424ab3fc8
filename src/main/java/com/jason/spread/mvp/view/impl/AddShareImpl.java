/*
 * Single success callback; failures arrive through the inherited failed(String).
 */
package com.jason.spread.mvp.view.impl;

public interface AddShareImpl extends BaseViewImpl{
    void success();
}

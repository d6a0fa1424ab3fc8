/*
 * Callbacks for product adding: page data arrives untyped as Object, then add completion is
 * signalled.
 */
package com.jason.spread.mvp.view.impl;

public interface AddProductImpl extends BaseViewImpl{

    void getPageDataSuccess(Object data);

    void addSuccess();
}

/*
 * Two callbacks delivering list and info data untyped, as Object.
 */
package com.jason.spread.mvp.view.impl;

public interface PromoteImpl extends BaseViewImpl{

    void getListSuccess(Object data);
    void getInfoSuccess(Object data);
}

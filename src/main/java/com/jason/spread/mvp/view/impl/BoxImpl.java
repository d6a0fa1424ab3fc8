/*
 * Two callbacks delivering star-designer and all-designer data untyped, as Object.
 */
package com.jason.spread.mvp.view.impl;

public interface BoxImpl extends BaseViewImpl{
    void getStarDesignerSuccess(Object data);

    void getAllDesignerSuccess(Object data);
}

/*
 * Callbacks for care, cancel-care and a boolean care-status query.
 */
package com.jason.spread.mvp.view.impl;

public interface CareImpl extends BaseViewImpl{

    void careSuccess();

    void cancelCareSuccess();

    void getCareStatusSuccess(boolean care);
}

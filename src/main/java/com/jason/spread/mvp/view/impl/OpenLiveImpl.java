/*
 * Callbacks for permission data as String varargs and for opening and closing live.
 */
package com.jason.spread.mvp.view.impl;

public interface OpenLiveImpl extends BaseViewImpl{

    void getPerMissionSuccess(String... data);

    void openLiveSuccess();

    void closeLiveSuccess();
}

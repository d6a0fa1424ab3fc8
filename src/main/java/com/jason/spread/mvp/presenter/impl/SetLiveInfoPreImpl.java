package com.jason.spread.mvp.presenter.impl;

/**
 * id, intro and image are all passed as Strings.
 */
public interface SetLiveInfoPreImpl {
    void setLiveInfo(String id, String intro, String image);
}

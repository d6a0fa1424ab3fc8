package com.jason.spread.mvp.presenter.impl;

/**
 * userId, title and description are all passed as Strings.
 */
public interface SetLiveInfoPreImpl {
    void setLiveInfo(String userId, String title, String description);
}

package com.jason.spread.mvp.presenter.impl;

/**
 * openLive and closeLive take the same String userId.
 */
public interface OpenLivePreImpl {
    void openLive(String userId);

    void getLivePerMission();

    void closeLive(String userId);
}

package com.jason.spread.mvp.presenter.impl;

/**
 * openLive and closeLive take the same String id.
 */
public interface OpenLivePreImpl {
    void openLive(String id);

    void getLivePerMission();

    void closeLive(String id);
}

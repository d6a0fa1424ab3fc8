package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.OpenLiveListener;

/**
 * getPerMission uses OpenLiveListener; openLive and closeLive take the liveId as a String.
 */
public interface OpenLiveModelImpl {
    void getPerMission(OpenLiveListener listener);

    void openLive(String liveId, ObjectListener listener);

    void closeLive(String liveId, ObjectListener listener);
}

package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.OpenLiveListener;

/**
 * getPerMission uses OpenLiveListener; openLive and closeLive take the userId as a String.
 */
public interface OpenLiveModelImpl {
    void getPerMission(OpenLiveListener listener);

    void openLive(String userId, ObjectListener listener);

    void closeLive(String userId, ObjectListener listener);
}

package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Sets the cover and theme for the live identified by the liveId String.
 */
public interface SetLiveInfoModelImpl {
    void setLiveInfo(String liveId, String cover, String theme, ObjectListener listener);
}

package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * Sets the title and description for the live identified by the userId String.
 */
public interface SetLiveInfoModelImpl {
    void setLiveInfo(String userId, String title, String description, ObjectListener listener);
}

/*
 * Contract for two designer lookups, getStarDesigner and getAllDesigner, both taking no input and
 * answering through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface BoxModelImpl {
    void getStarDesigner(ObjectListener listener);

    void getAllDesigner(ObjectListener listener);
}

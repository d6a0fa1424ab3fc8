/*
 * Contract for three no-argument lookups, each with its own listener type: CollectListener,
 * MessageListener and SubDesignerListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.CollectListener;
import com.jason.spread.listener.MessageListener;
import com.jason.spread.listener.SubDesignerListener;

public interface ContactsModelImpl {
    void getCollect(CollectListener listener);

    void getMessage(MessageListener listener);

    void getSubDesigner(SubDesignerListener listener);
}

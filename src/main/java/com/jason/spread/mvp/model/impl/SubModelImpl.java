/*
 * Contract for getLiveDesigner and getHistory; neither takes input, and they answer through
 * SubDesignerListener and LiveHistoryListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.LiveHistoryListener;
import com.jason.spread.listener.SubDesignerListener;

public interface SubModelImpl {
    void getLiveDesigner(SubDesignerListener listener);

    void getHistory(LiveHistoryListener listener);
}

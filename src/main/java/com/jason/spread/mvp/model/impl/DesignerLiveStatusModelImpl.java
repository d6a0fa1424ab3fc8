/*
 * Contract for looking up live status by a String designerId, answered through an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface DesignerLiveStatusModelImpl {
    void getDesignerLiveStatus(String designerId, ObjectListener listener);
}

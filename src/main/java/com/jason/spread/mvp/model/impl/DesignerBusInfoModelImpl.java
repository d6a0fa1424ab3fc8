/*
 * Contract for a designer business-info request whose parameters come as a String map, answered
 * through GetDesignerBusInfoListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.GetDesignerBusInfoListener;

import java.util.HashMap;

public interface DesignerBusInfoModelImpl {
    void designerBusInfo(HashMap<String, String> map, GetDesignerBusInfoListener listener);
}

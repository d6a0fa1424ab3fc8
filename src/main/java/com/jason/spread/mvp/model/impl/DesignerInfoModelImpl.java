/*
 * Contract for a designer-info request whose parameters come as a String map, answered through
 * GetDesignerInfoListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.GetDesignerInfoListener;

import java.util.HashMap;

public interface DesignerInfoModelImpl {
    void getDesignerInfo(HashMap<String, String> map, GetDesignerInfoListener listener);
}

/*
 * Contract for a designer-works request whose parameters come as a String map, answered through
 * GetDesignerWorksListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.GetDesignerWorksListener;

import java.util.HashMap;

public interface DesignerWorksModelImpl {
    void getDesignerWorks(HashMap<String, String> map, GetDesignerWorksListener listener);
}

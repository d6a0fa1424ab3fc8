/*
 * Contract for setting designer info from a String map through SetDesignerinfoListener, with the
 * same signature as in RegisterDesignerModelImpl.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.SetDesignerinfoListener;

import java.util.HashMap;

public interface SetDesignerInfoModelImpl {
    void setDesignerInfo(HashMap<String, String> map, SetDesignerinfoListener listener);
}

/*
 * Contract for designer registration: getDesignerInfo, registerDesigner and setDesignerInfo, each
 * taking a String map and its own listener type. Two of these signatures match
 * DesignerInfoModelImpl and SetDesignerInfoModelImpl, so one class can implement all three
 * contracts.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.GetDesignerInfoListener;
import com.jason.spread.listener.RegisterDesignerListener;
import com.jason.spread.listener.SetDesignerinfoListener;

import java.util.HashMap;

public interface RegisterDesignerModelImpl {
    void getDesignerInfo(HashMap<String, String> map, GetDesignerInfoListener listener);

    void registerDesigner(HashMap<String, String> map, RegisterDesignerListener listener);

    void setDesignerInfo(HashMap<String, String> map, SetDesignerinfoListener listener);
}

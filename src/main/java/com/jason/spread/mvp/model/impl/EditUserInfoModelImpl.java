/*
 * Contract for editing user info, where the fields arrive as a String-to-String map.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

import java.util.HashMap;

public interface EditUserInfoModelImpl {
    void editInfo(HashMap<String,String> infoMap,ObjectListener listener);
}

/*
 * Contract for a code request built from a String map, answered through GetCodeListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.GetCodeListener;

import java.util.HashMap;

public interface GetCodeModelImpl {
    void getCode(HashMap<String, String> map, GetCodeListener listener);
}

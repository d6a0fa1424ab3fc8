/*
 * Presenter contract submitting designer registration as a String-to-String parameter map.
 */
package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

public interface RegisterDesignerPreImpl {
    void registerDesigner(HashMap<String, String> params);
}

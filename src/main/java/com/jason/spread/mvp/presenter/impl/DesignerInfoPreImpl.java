/*
 * Presenter contract requesting designer info with a String-to-String parameter map.
 */
package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

public interface DesignerInfoPreImpl {
    void getDesignerInfo(HashMap<String, String> params);
}

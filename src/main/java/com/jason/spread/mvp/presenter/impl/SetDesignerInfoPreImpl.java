/*
 * Presenter contract saving designer info from a String-to-String parameter map.
 */
package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

public interface SetDesignerInfoPreImpl {
    void setDesignerInfo(HashMap<String, String> params);
}

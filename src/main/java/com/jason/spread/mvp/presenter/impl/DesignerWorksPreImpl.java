/*
 * Presenter contract requesting designer works with a String-to-String parameter map.
 */
package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

public interface DesignerWorksPreImpl {
    void getDesignerWorks(HashMap<String, String> params);
}

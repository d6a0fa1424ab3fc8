/*
 * Presenter contract sending designer business info as a String-to-String parameter map.
 */
package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

public interface DesignerBusInfoPreImpl {
    void designerBusInfo(HashMap<String, String> params);

}

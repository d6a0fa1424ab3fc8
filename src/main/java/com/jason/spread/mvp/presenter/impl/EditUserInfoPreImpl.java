/*
 * Presenter contract submitting edited user info as a String-to-String map.
 */
package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

public interface EditUserInfoPreImpl {
    void editInfo(HashMap<String, String> params);
}

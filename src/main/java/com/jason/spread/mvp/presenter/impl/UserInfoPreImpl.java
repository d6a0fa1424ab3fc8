/*
 * User info presenter contract: load info, set the head from a map, and check certification.
 */
package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

public interface UserInfoPreImpl {
    void getUserInfo();

    void setHead(HashMap<String, String> params);

    void getIsCertification();
}

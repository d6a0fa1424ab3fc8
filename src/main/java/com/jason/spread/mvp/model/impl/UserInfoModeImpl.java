/*
 * Declares the user info model contract: one call fetches user info through a UserInfoListener,
 * and another sends a string map to set the head.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.UserInfoListener;

import java.util.HashMap;

public interface UserInfoModeImpl {

    void getUserInfo(UserInfoListener listener);

    void setHead(HashMap<String,String> map, ObjectListener listener);
}

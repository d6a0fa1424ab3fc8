/*
 * Contract for a password reset from phone, code, password and confirm_password, answered through
 * an ObjectListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

public interface ResetModelImpl {
    void reset(String phone, String code, String password, String confirm_password, ObjectListener mListener);
}

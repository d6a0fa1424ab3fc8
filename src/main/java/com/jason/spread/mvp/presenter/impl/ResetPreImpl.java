/*
 * Password reset contract taking phone, code, the new password and its repeat, all as Strings.
 */
package com.jason.spread.mvp.presenter.impl;

public interface ResetPreImpl {
    void reset(String phone, String code, String newPass, String reNewPass);
}

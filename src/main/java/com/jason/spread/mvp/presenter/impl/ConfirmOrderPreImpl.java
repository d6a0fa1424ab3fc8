/*
 * Order-confirmation presenter contract with a single argument-free address list request.
 */
package com.jason.spread.mvp.presenter.impl;

public interface ConfirmOrderPreImpl {
    void getAddressList();
}

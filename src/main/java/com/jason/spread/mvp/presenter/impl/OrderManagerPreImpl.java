/*
 * Order manager presenter contract with one argument-free order list request.
 */
package com.jason.spread.mvp.presenter.impl;

public interface OrderManagerPreImpl {
    void getOrderList();
}

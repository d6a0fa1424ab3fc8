/*
 * Contacts presenter contract: three argument-free loaders, all returning void.
 */
package com.jason.spread.mvp.presenter.impl;

public interface ContactsPreImpl {
    void getCollect();

    void getMessage();

    void getSubDesigner();
}

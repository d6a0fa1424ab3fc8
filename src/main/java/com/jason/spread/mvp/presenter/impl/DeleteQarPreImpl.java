/*
 * Presenter contract with a single deleteQa call taking an int id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface DeleteQarPreImpl {
    void deleteQa(int id);
}

/*
 * Presenter contract with one deleteCorner call taking an int id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface DeleteCornerPreImpl {
    void deleteCorner(int id);
}

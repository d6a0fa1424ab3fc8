/*
 * Search presenter contract: keyword and type as Strings, page as an int.
 */
package com.jason.spread.mvp.presenter.impl;

public interface SearchPreImpl {
    void search(String keyword, String type, int page);
}

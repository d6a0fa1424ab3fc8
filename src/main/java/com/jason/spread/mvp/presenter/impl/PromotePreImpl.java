/*
 * Promote presenter contract: an argument-free info request plus a list paged by page and
 * pageSize.
 */
package com.jason.spread.mvp.presenter.impl;

public interface PromotePreImpl {
    void getPromoteInfo();

    void getPromoteList(int page, int pageSize);
}

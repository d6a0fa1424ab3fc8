/*
 * Presenter contract with three paged list requests, each taking page and pageSize ints.
 */
package com.jason.spread.mvp.presenter.impl;

public interface NewPreImpl {
    void getActiveList(int page, int pageSize);

    void getDesignerJapanList(int page, int pageSize);

    void getDesignerTopList(int page, int pageSize);
}

/*
 * Presenter contract with one call loading goods detail by an int id.
 */
package com.jason.spread.mvp.presenter.impl;

public interface GoodsDetailPreImpl {
    void getGoodsDetail(int id);
}

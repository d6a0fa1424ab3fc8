package com.jason.spread.mvp.presenter.impl;

/**
 * Every product field, price included, is passed as a String.
 */
public interface AddProductPreImpl {
    void addProduct(String cover, String name, String price, String brand, String user, String area, String type);

    void getPageData();
}

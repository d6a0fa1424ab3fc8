package com.jason.spread.mvp.presenter.impl;

/**
 * Every product field, designPrice included, is passed as a String.
 */
public interface AddProductPreImpl {
    void addProduct(String title, String pdfUrl, String areaOfProject, String apartmentOfProject, String designPrice, String params, String theDesc);

    void getPageData();
}

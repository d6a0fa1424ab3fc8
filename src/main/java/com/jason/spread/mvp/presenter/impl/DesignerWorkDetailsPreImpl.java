package com.jason.spread.mvp.presenter.impl;

/**
 * collect and delete each take a String shopId alongside the id.
 */
public interface DesignerWorkDetailsPreImpl {

    void getDetails(String id);
    void collect(String id,String shopId);
    void delete(String id,String shopId);

}

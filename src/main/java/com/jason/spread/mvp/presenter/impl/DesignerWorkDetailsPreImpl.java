package com.jason.spread.mvp.presenter.impl;

/**
 * collect and delete each take a String value alongside the id.
 */
public interface DesignerWorkDetailsPreImpl {

    void getDetails(String id);
    void collect(String id,String collect);
    void delete(String id,String value);

}

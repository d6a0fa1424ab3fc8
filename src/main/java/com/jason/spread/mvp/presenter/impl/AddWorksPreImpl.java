/*
 * Works presenter contract: submit works as a String-to-String map, and fetch the price.
 */
package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

public interface AddWorksPreImpl {

    void addWorks(HashMap<String, String> params);

    void getPrice();
}

/*
 * Contract for fetching a price list and for submitting works as a String-to-String map, each with
 * its own listener type.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.AddWorksListener;
import com.jason.spread.listener.PriceListener;

import java.util.HashMap;

public interface AddWorksModelImpl {
    void getPriceList(PriceListener listener);

    void addWorks(HashMap<String, String> paramMap, AddWorksListener listener);
}

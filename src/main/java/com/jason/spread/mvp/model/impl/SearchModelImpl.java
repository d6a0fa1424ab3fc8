/*
 * Contract for a search by keyword and type Strings, paged by an int currentPage, answered through
 * SearchListener.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.SearchListener;

public interface SearchModelImpl {
    void search(String keyword,String type,int currentPage, SearchListener mListener);
}

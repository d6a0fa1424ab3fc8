package com.jason.spread.mvp.presenter.impl;

/**
 * images is a single String, not a list.
 */
public interface AddSharePreImpl {
    void addShare(String images, String description, String url);
}

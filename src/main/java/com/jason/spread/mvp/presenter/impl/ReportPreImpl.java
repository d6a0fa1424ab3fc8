package com.jason.spread.mvp.presenter.impl;

/**
 * id is a String, while type and headId are ints.
 */
public interface ReportPreImpl {
    void report(String id, int type, int headId, String content);
}

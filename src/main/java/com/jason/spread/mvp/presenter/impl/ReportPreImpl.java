package com.jason.spread.mvp.presenter.impl;

/**
 * category is a String, while eventId and passiveUserId are ints.
 */
public interface ReportPreImpl {
    void report(String category, int eventId, int passiveUserId, String reason);
}

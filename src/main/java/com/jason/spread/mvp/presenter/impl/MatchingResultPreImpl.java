package com.jason.spread.mvp.presenter.impl;

/**
 * In getMembersRecommendedCase only page and pagesize are ints; the order keys are Strings.
 */
public interface MatchingResultPreImpl {
    void getYouHuiQ();

    void getMembersRecommendedDesigner(String id);

    void getMembersRecommendedCase(String id, String type, int page, int pagesize, String order_key, String order, String user_type);

    void getZipUrl(String id);
}

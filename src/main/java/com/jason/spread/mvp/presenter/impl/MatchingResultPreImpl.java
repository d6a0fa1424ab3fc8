package com.jason.spread.mvp.presenter.impl;

/**
 * In getMembersRecommendedCase only page and pageSize are ints; the filters are Strings.
 */
public interface MatchingResultPreImpl {
    void getYouHuiQ();

    void getMembersRecommendedDesigner(String type);

    void getMembersRecommendedCase(String tags, String type, int page, int pageSize, String userId, String designPrice, String areaOfProject);

    void getZipUrl(String pdfUrls);
}

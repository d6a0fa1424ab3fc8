/*
 * Callbacks delivering recommended case, designer and YouHui data untyped as Object, plus a zip
 * url String.
 */
package com.jason.spread.mvp.view.impl;

public interface MatchingResultImpl extends BaseViewImpl{

    void getMembersRecommendedCaseSuccess(Object data);

    void getMembersRecommendedDesignerSuccess(Object data);

    void getYouHuiSuccess(Object data);
    void getZipUrlSuccess(String url);
}

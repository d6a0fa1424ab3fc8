package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * getMembersRecommendedCase pages by page and pageSize; getMembersRecommendedDesigner takes one
 * type String.
 */
public interface MatchingResultModelImpl {
    void getMembersRecommendedCase(String tags,String type,int page,int pageSize,String userId,String designPrice,String areaOfProject,ObjectListener listener);

    void getMembersRecommendedDesigner(String type, ObjectListener listener);

    void getYouHuiQ(ObjectListener listener);

    void getZipUrl(String pdfUrls, ObjectListener listener);

}

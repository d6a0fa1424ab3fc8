package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;

/**
 * getMembersRecommendedCase pages by currentPage; getMembersRecommendedDesigner takes all ids in
 * one designerIds String.
 */
public interface MatchingResultModelImpl {
    void getMembersRecommendedCase(String area,String style,int currentPage,int type,String bId,String orId,String keyword,ObjectListener listener);

    void getMembersRecommendedDesigner(String designerIds, ObjectListener listener);

    void getYouHuiQ(ObjectListener listener);

    void getZipUrl(String coupon, ObjectListener listener);

}

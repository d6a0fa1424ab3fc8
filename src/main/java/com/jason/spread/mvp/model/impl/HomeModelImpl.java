package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.RecommendListener;

/**
 * The recommendation call uses RecommendListener; the rank list is paged by an int pageNum.
 */
public interface HomeModelImpl {
    void getIndexReCommend(RecommendListener listener);

    void getRankList(int pageNum, ObjectListener listener);
}

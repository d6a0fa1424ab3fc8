/*
 * Contract for four ranking requests of one shape: a String-to-String parameter map goes in and
 * results come out through RankingListener. The requests differ only by method: subHanking,
 * hotHanking, newHanking and worksHanking.
 */
package com.jason.spread.mvp.model.impl;

import com.jason.spread.listener.RankingListener;

import java.util.HashMap;

public interface RankingModelImpl {
    void subHanking(HashMap<String, String> paramMap, RankingListener listener);

    void hotHanking(HashMap<String, String> paramMap, RankingListener listener);

    void newHanking(HashMap<String, String> paramMap, RankingListener listener);

    void worksHanking(HashMap<String, String> paramMap, RankingListener listener);

}

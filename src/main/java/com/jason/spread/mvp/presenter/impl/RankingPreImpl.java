/*
 * Ranking presenter contract with four ranking requests, each taking its parameters as one
 * String-to-String map.
 */
package com.jason.spread.mvp.presenter.impl;

import java.util.HashMap;

public interface RankingPreImpl {
    void hotHanking(HashMap<String, String> params);

    void subHanking(HashMap<String, String> params);

    void newHanking(HashMap<String, String> params);

    void worksHanking(HashMap<String, String> params);
}

/*
 * Four ranking kinds (hot, new, sub and works), each with its own success and failure callback; it
 * does not extend BaseViewImpl, so there is no shared failed(String).
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.RankingBean;

public interface RankingImpl {
    void hotHankingSuccess(RankingBean.DataBean result);
    void hotHankingFailed(String error);
    void newHankingSuccess(RankingBean.DataBean result);
    void newHankingFailed(String error);
    void subHankingSuccess(RankingBean.DataBean result);
    void subHankingFailed(String error);
    void worksHankingSuccess(RankingBean.DataBean result);
    void worksHankingFailed(String error);
}

/*
 * Callbacks delivering ChallengeDetailBean detail, the same type AppraiseImpl receives, plus care
 * and cancel-care results.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.ChallengeDetailBean;

public interface ChallengeDetailImpl extends BaseViewImpl{

    void getDetailSuccess(ChallengeDetailBean.DataBean data);
    void careSuccess();
    void cancelCareSuccess();
}

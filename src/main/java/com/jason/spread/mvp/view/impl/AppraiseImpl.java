/*
 * Callbacks delivering ChallengeDetailBean detail data and signalling that a commit completed.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.ChallengeDetailBean;

public interface AppraiseImpl extends BaseViewImpl{

    void getDetailSuccess(ChallengeDetailBean.DataBean data);

    void commitSuccess();
}

/*
 * Single callback delivering MatchingBean class data.
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.MatchingBean;

public interface MatchingImpl extends BaseViewImpl{

    void getClassSuccess(MatchingBean.DataBean data);
}

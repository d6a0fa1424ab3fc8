/*
 * Callbacks delivering a recommend list and HomeRankBean rank data; errors come through the
 * inherited failed(String).
 */
package com.jason.spread.mvp.view.impl;

import com.jason.spread.bean.HomeRankBean;
import com.jason.spread.bean.RecommendBean;

import java.util.List;

public interface HomeImpl extends BaseViewImpl{

    void getRecommendSuccess(List<RecommendBean.DataBean> data);

    void getRankListSuccess(HomeRankBean.DataBean data);
}

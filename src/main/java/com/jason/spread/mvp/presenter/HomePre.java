/*
 * Presenter for the home screen with two independent loads on one model: the recommendation list
 * and a paged rank list. Both report to the same view, and failures from either go to view.failed
 * with the model's reason.
 */
package com.jason.spread.mvp.presenter;

import com.jason.spread.bean.HomeRankBean;
import com.jason.spread.bean.RecommendBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.RecommendListener;
import com.jason.spread.mvp.model.HomeModel;
import com.jason.spread.mvp.model.impl.HomeModelImpl;
import com.jason.spread.mvp.presenter.impl.HomePreImpl;
import com.jason.spread.mvp.view.impl.HomeImpl;

import java.util.List;

public class HomePre implements HomePreImpl {
    private HomeImpl view;
    private HomeModelImpl model;

    public HomePre(HomeImpl view) {
        this.view = view;
        this.model = new HomeModel();
    }

    @Override
    public void getRecommend() {
        // The model method is named getIndexReCommend; its RecommendListener delivers a typed
        // list, so the list reaches the view without a cast.
        model.getIndexReCommend(new RecommendListener() {
            @Override
            public void success(List<RecommendBean.DataBean> list) {
                view.getRecommendSuccess(list);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }

    @Override
    public void getRankList(int pageNum) {
        // Unlike the recommendation call, the rank call passes pageNum before the listener and
        // uses the untyped ObjectListener.
        model.getRankList(pageNum, new ObjectListener() {
            @Override
            public void success(Object o) {
                // pageNum goes to the model unchecked. The result is cast to
                // HomeRankBean.DataBean.
                view.getRankListSuccess((HomeRankBean.DataBean) o);
            }

            @Override
            public void failed(String reason) {
                view.failed(reason);
            }
        });
    }
}

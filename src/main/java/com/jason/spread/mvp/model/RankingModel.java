/*
 * Requests four ranking lists: hot, new and works-sum from app/sorting, plus the platform top
 * designer list from app/fav. Each method passes the caller's own parameter map straight to
 * BaseRequest.post, so the caller decides the filters and paging. All four read the reply into the
 * same RankingBean. Data reaches the RankingListener only when error equals "200"; otherwise the
 * server message, or the transport failure message, goes to failed.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.RankingBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.RankingListener;
import com.jason.spread.mvp.model.impl.RankingModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class RankingModel implements RankingModelImpl {
    @Override
    public void hotHanking(HashMap<String, String> params, RankingListener listener) {
        // params is passed on as received, with no keys added or checked here, so the caller's map
        // alone shapes the request.
        BaseRequest.post(params, "app/sorting/hotRanking", new ObjectListener() {
            @Override
            public void success(Object data) {
                RankingBean bean = new Gson().fromJson(data.toString(), RankingBean.class);
                // Constant-first comparison means a null error field counts as failure instead of
                // throwing.
                if ("200".equals(bean.getError())) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    @Override
    public void newHanking(HashMap<String, String> params, RankingListener listener) {
        // Same flow as hotHanking with the newRanking endpoint; the caller can reuse one parameter
        // map for either request.
        BaseRequest.post(params, "app/sorting/newRanking", new ObjectListener() {
            @Override
            public void success(Object data) {
                RankingBean bean = new Gson().fromJson(data.toString(), RankingBean.class);
                if ("200".equals(bean.getError())) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    @Override
    public void worksHanking(HashMap<String, String> params, RankingListener listener) {
        BaseRequest.post(params, "app/sorting/worksSumRanking", new ObjectListener() {
            @Override
            public void success(Object data) {
                RankingBean bean = new Gson().fromJson(data.toString(), RankingBean.class);
                if ("200".equals(bean.getError())) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    @Override
    public void subHanking(HashMap<String, String> params, RankingListener listener) {
        // This endpoint is under app/fav rather than app/sorting, yet its reply is still read as
        // RankingBean and must match the same shape.
        BaseRequest.post(params, "app/fav/getPlatformTopDesignerList", new ObjectListener() {
            @Override
            public void success(Object data) {
                RankingBean bean = new Gson().fromJson(data.toString(), RankingBean.class);
                if ("200".equals(bean.getError())) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }
}

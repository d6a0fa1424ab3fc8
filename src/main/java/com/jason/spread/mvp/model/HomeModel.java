/*
 * Loads two lists. A recommendation feed is requested with a fixed first page of twenty, and a
 * ranked list is paged ten at a time by the caller. Each decodes the reply with Gson into its own
 * bean and splits on whether the error field equals "200", passing either the data or the message
 * to the listener. Network failures go straight to failed.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.HomeRankBean;
import com.jason.spread.bean.RecommendBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.RecommendListener;
import com.jason.spread.mvp.model.impl.HomeModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class HomeModel implements HomeModelImpl {
    @Override
    public void getIndexReCommend(final RecommendListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "0");
        map.put("pageSize", "20");
        BaseRequest.post(map, "app/com/indexRecommend", new ObjectListener() {
            @Override
            public void success(Object object) {
                RecommendBean recommendBean = new Gson().fromJson(object.toString(), RecommendBean.class);
                if ("200".equals(recommendBean.getError())) {
                    listener.success(recommendBean.getData());
                } else {
                    listener.failed(recommendBean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    /**
     * pageNum is sent as given, with pageSize fixed at 10; pageNum 3 sends "3" and "10". Whether
     * numbering starts at 0 or 1 is up to the caller, though getIndexReCommend sends 0.
     */
    @Override
    public void getRankList(int pageNum, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize","10");
        BaseRequest.post(map, "home/getSortedList2", new ObjectListener() {
            @Override
            public void success(Object object) {
                HomeRankBean bean = new Gson().fromJson(object.toString(),HomeRankBean.class);
                // The error field is dereferenced before comparing, so it must be present in the
                // reply.
                if(bean.getError().equals("200")){
                    listener.success(bean.getData());
                }else{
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

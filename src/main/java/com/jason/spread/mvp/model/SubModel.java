/*
 * Serves a screen of followed live designers and past live recordings. getLiveDesigner posts
 * without parameters, stamps each designer's live info with a random room type, then passes the
 * list on. getHistory asks for up to 100 recordings and forwards the data only when the reported
 * total is positive. The two calls share nothing and report through different listener types.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.LiveHistoryBean;
import com.jason.spread.bean.SubDesignerBean;
import com.jason.spread.listener.LiveHistoryListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.SubDesignerListener;
import com.jason.spread.mvp.model.impl.SubModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class SubModel implements SubModelImpl {

    @Override
    public void getLiveDesigner(final SubDesignerListener listener) {
        // No parameters are supplied for this request.
        BaseRequest.post(null, "app/fav/getLiveDesignerList", new ObjectListener() {
            @Override
            public void success(Object o) {
                SubDesignerBean subDesignerBean = new Gson().fromJson(o.toString(), SubDesignerBean.class);
                if ("200".equals(subDesignerBean.getError())) {
                    int length = subDesignerBean.getData().size();
                    if (length>0) {
                        for (int i = 0; i < length; i++) {
                            // Math.random() lies in [0,1), so the ceiling of random*3 is 1, 2 or 3
                            // for almost every draw. For example, 0.45 gives 1.35 and a ceiling of
                            // 2.0, and 0.9 gives 2.7 and 3.0; only an exact 0.0 draw yields 0. The
                            // value is passed as a double.
                            subDesignerBean.getData().get(i).getLiveInfo().setRoomType(Math.ceil(Math.random()*3));
                        }
                    }
                    // The list handed over is the same one modified in the loop, so the random
                    // room types reach the listener.
                    listener.success(subDesignerBean.getData());
                } else {
                    listener.failed(subDesignerBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }

    @Override
    public void getHistory(final LiveHistoryListener historyListener) {
        HashMap<String, String> params = new HashMap<>();
        // Only pageSize 100 is sent, so one page of at most 100 recordings is requested.
        params.put("pageSize", "100");
        BaseRequest.post(params, "live/getCloudDemandList", new ObjectListener() {
            @Override
            public void success(Object o) {
                LiveHistoryBean liveHistoryBean = new Gson().fromJson(o.toString(), LiveHistoryBean.class);
                if ("200".equals(liveHistoryBean.getError())) {
                    // A successful reply with totalSize 0 triggers neither getLiveHistorySuccess
                    // nor failed. Only a non-empty history produces a callback.
                    if (liveHistoryBean.getData().getTotalSize()>0)
                        historyListener.getLiveHistorySuccess(liveHistoryBean.getData());
                } else {
                    historyListener.failed(liveHistoryBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                historyListener.failed(s);
            }
        });
    }
}

/*
 * Fetches challenge data: an overall money and count summary, and two pages of challenge lists,
 * one plain and one sorted. Each call goes through BaseRequest.post with a listener that checks
 * the reply's "error" for "200" and otherwise forwards "message" to failed. The summary is read
 * field by field with org.json and passed as eight ints to a ChaMoneyListener. The lists are
 * parsed whole by Gson into bean classes, and each bean's getData result goes to an
 * ObjectListener.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.ChaRankBean;
import com.jason.spread.listener.ChaMoneyListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.ChaModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChaModel implements ChaModelImpl {

    /**
     * No parameters are sent, so null is passed in place of the map.
     */
    @Override
    public void getChaMoney(final ChaMoneyListener listener) {
        BaseRequest.post(null, "challenge/getMoneyCount", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    // Unlike the toString calls elsewhere, this direct cast requires the reply
                    // object to be a String.
                    JSONObject jsonObject = new JSONObject((String) o);
                    if ("200".equals(jsonObject.getString("error"))) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The eight values are passed by position, so their order here must match
                        // the parameter order of ChaMoneyListener.success. Each getInt throws if
                        // its key is missing or not numeric, and then no callback runs.
                        listener.success(
                                data.getInt("challengeTotal"),
                                data.getInt("alreadySendMoney"),
                                data.getInt("nowMoney"),
                                data.getInt("challengeNum"),
                                data.getInt("designerPeopleNum"),
                                data.getInt("designerWorkNum"),
                                data.getInt("commentTotal"),
                                data.getInt("praiseTotal")
                        );
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String errMsg) {
                listener.failed(errMsg);
            }
        });
    }

    /**
     * Requests one page with a fixed page size of 10; pageNum 2 sends pageNum="2" and
     * pageSize="10".
     */
    @Override
    public void getChaList(final int pageNum, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");

        BaseRequest.post(map, "challenge/getChallengeList2", new ObjectListener() {
            @Override
            public void success(Object o) {
                // Gson maps the whole reply onto ChaListBean. Nothing here catches a Gson parse
                // failure, so it propagates out of this callback.
                ChaListBean bean = new Gson().fromJson(o.toString(), ChaListBean.class);
                if (bean.getError().equals("200")) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String errMsg) {
                listener.failed(errMsg);
            }
        });
    }

    /**
     * Same paging as getChaList, but on the sorted list.
     */
    @Override
    public void getChaRankList(int pageNum, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");

        // Differs from getChaList only in this endpoint and in parsing the reply into ChaRankBean.
        BaseRequest.post(map, "challenge/getSortedChallengeList2", new ObjectListener() {
            @Override
            public void success(Object o) {
                ChaRankBean bean = new Gson().fromJson(o.toString(), ChaRankBean.class);
                if (bean.getError().equals("200")) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String errMsg) {
                listener.failed(errMsg);
            }
        });
    }
}

/*
 * Loads corner and Q&A listings: corner types, a filtered corner list, a sorted corner list, Q&A
 * problems and Q&A categories. Each method posts through BaseRequest.post and parses the whole
 * reply with Gson into the bean class for that endpoint. The bean's data goes to the caller's
 * success when error is "200"; otherwise its message goes to failed. The three paged calls send
 * pageNum with a fixed pageSize of 10, while the type and category lookups pass null instead of a
 * map.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.CornerRankListBean;
import com.jason.spread.bean.CornerTypeBean;
import com.jason.spread.bean.QAListBean;
import com.jason.spread.bean.QaClassBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.CornerModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class CornerModel implements CornerModelImpl {

    /**
     * Takes no parameters, so null is passed in place of a map.
     */
    @Override
    public void getCornerType(final ObjectListener listener) {
        BaseRequest.post(null, "corner/getCornerTypeList", new ObjectListener() {
            @Override
            public void success(Object o) {
                CornerTypeBean bean = new Gson().fromJson(o.toString(), CornerTypeBean.class);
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
     * The listener comes first here, unlike in most methods of these models. cornerTypeIdRequest
     * is put in the map as given, and pageNum 1 sends "1" together with pageSize "10".
     */
    @Override
    public void getCornerList(final ObjectListener listener, String cornerTypeIdRequest, int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cornerTypeIdRequest", cornerTypeIdRequest);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "10");
        BaseRequest.post(map, "corner/getCornerList2", new ObjectListener() {
            @Override
            public void success(Object o) {
                // Nothing in this class catches a Gson parse failure, so a malformed reply
                // propagates out of the callback.
                CornerListBean bean = new Gson().fromJson(o.toString(), CornerListBean.class);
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
     * Uses the same paging as getCornerList but with no type filter; it posts to the sorted
     * endpoint and parses into CornerRankListBean.
     */
    @Override
    public void getCornerRankList(final ObjectListener listener, int pageNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        BaseRequest.post(map, "corner/getSortedCornerList2", new ObjectListener() {
            @Override
            public void success(Object o) {
                CornerRankListBean bean = new Gson().fromJson(o.toString(), CornerRankListBean.class);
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
     * qaType and title are put in the map unchanged next to pageNum and pageSize "10". Either may
     * be null, which HashMap accepts as a value.
     */
    @Override
    public void getQaList(final ObjectListener listener, int pageNum, String qaType, String title) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "10");
        map.put("qaType", qaType);
        map.put("title", title);
        BaseRequest.post(map, "experienceQA/getProblemList", new ObjectListener() {
            @Override
            public void success(Object o) {
                QAListBean bean = new Gson().fromJson(o.toString(), QAListBean.class);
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
     * Fetches the Q&A categories with no parameters and parses the reply into QaClassBean.
     */
    @Override
    public void getQaClass(final ObjectListener listener) {
        BaseRequest.post(null, "experienceQA/getQACategory", new ObjectListener() {
            @Override
            public void success(Object o) {
                QaClassBean bean = new Gson().fromJson(o.toString(), QaClassBean.class);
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

/*
 * Fetches five paged lists through the challenge, corner, experienceQA, attention and fav
 * endpoints. Each method builds the same two-field paging map with a fixed page size of 10 and
 * posts it through BaseRequest.post. It then parses the reply with Gson into a list-specific bean
 * and passes the bean's data, or its message, to the caller's listener. The methods share no
 * state, so the caller tracks the paging position entirely through pageNum.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.MineCareBean;
import com.jason.spread.bean.MineQaBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.MineModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class MineModel implements MineModelImpl {
    @Override
    public void getChaList(int pageNum, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        // pageNum + "" turns the number into text, for example 3 becomes "3", because the map
        // holds only strings.
        params.put("pageNum", pageNum + "");
        // Page size is fixed at 10 here and in the other four methods. The caller cannot change
        // it, unlike NewModel and PromoteModel, which take pageSize as an argument.
        params.put("pageSize", "10");
        BaseRequest.post(params, "challenge/getMyChallengeList2", new ObjectListener() {
            @Override
            public void success(Object data) {
                // Gson maps the raw reply text into ChaListBean. Only the bean's data goes to
                // success, never the whole bean.
                ChaListBean bean = new Gson().fromJson(data.toString(), ChaListBean.class);
                // Throws if getError() returns null.
                if (bean.getError().equals("200")) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                // Transport failures are passed straight through, so the caller cannot tell them
                // apart from a server-side non-200 message.
                listener.failed(msg);
            }
        });
    }

    @Override
    public void getCornerList(int pageNum, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "10");
        // Same request shape as getChaList; only the endpoint and the bean used to read the reply,
        // CornerListBean, differ.
        BaseRequest.post(params, "corner/getMyCornerList2", new ObjectListener() {
            @Override
            public void success(Object data) {
                CornerListBean bean = new Gson().fromJson(data.toString(), CornerListBean.class);
                if (bean.getError().equals("200")) {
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
    public void getQaList(int pageNum, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "10");
        // This endpoint returns the user's questions and replies together, read into MineQaBean
        // with the same paging pair.
        BaseRequest.post(params, "experienceQA/getMyProblemAndReply", new ObjectListener() {
            @Override
            public void success(Object data) {
                MineQaBean bean = new Gson().fromJson(data.toString(), MineQaBean.class);
                if (bean.getError().equals("200")) {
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
    public void getCareList(int pageNum, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        params.put("pageNum", pageNum + "");
        // For example, pageNum 1 sends pageNum=1 and pageSize=10, the same pair every list in this
        // class sends.
        params.put("pageSize", "10");
        BaseRequest.post(params, "attention/getAttentionList", new ObjectListener() {
            @Override
            public void success(Object data) {
                // The followed list is read into MineCareBean; a non-200 error hands its message
                // to failed.
                MineCareBean bean = new Gson().fromJson(data.toString(), MineCareBean.class);
                if (bean.getError().equals("200")) {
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
    public void getCollect(int pageNum, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "10");
        // Saved productions come back under an app/fav path and are read into CollectBean, with
        // the same success and failure forwarding as the other lists.
        BaseRequest.post(params, "app/fav/getProductionListPage", new ObjectListener() {
            @Override
            public void success(Object data) {
                CollectBean bean = new Gson().fromJson(data.toString(), CollectBean.class);
                if (bean.getError().equals("200")) {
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

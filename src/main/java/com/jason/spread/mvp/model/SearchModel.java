/*
 * Runs a paged server-side search and hands back the parsed result data. The query text, type and
 * page number are sent with a fixed page size of ten. Gson maps the reply onto SearchBean, and its
 * error code selects the listener callback.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.SearchBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.SearchListener;
import com.jason.spread.mvp.model.impl.SearchModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class SearchModel implements SearchModelImpl{


    @Override
    public void search(String params, String type,int pageNum, final SearchListener listener) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("params", params);
        paramsMap.put("type", type);
        // pageNum is sent as given while the page size is fixed at "10", so moving to the next
        // page only changes pageNum.
        paramsMap.put("pageNum", pageNum+"");
        paramsMap.put("pageSize","10");
        BaseRequest.post(paramsMap, "solr/searchByParam", new ObjectListener() {
            @Override
            public void success(Object o) {
                SearchBean searchBean = new Gson().fromJson(o.toString(), SearchBean.class);
                // Because the literal comes first, a reply with no error field (null after Gson
                // parsing) goes to failed instead of throwing. Only "200" passes the data on.
                if ("200".equals(searchBean.getError())) {
                    listener.success(searchBean.getData());
                } else {
                    listener.failed(searchBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }
}

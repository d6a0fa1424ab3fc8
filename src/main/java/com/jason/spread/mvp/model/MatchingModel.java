/*
 * Fetches a classification tree from solr/getDesignClassTree with no request parameters. The reply
 * is decoded into MatchingBean; on a "200" error code its data is passed on, otherwise its
 * message.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.MatchingBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.MatchingModelImpl;
import com.jason.spread.utils.net.BaseRequest;

public class MatchingModel implements MatchingModelImpl {
    @Override
    public void getMatchingClass(final ObjectListener listener) {
        // A null map is passed, so no parameters are built for this call.
        BaseRequest.post(null, "solr/getDesignClassTree", new ObjectListener() {
            @Override
            public void success(Object object) {
                MatchingBean matchingBean = new Gson().fromJson(object.toString(),MatchingBean.class);
                // getError() is dereferenced directly, so the reply must carry an error field.
                if(matchingBean.getError().equals("200")){
                    listener.success(matchingBean.getData());
                }else{
                    listener.failed(matchingBean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }

        });
    }
}

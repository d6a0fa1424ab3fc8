/*
 * Fetches the detail of one challenge by id. The id is posted as text to
 * challenge/getChallengeDetail, and Gson parses the reply into ChallengeDetailBean. Its data goes
 * to the caller's success when error is "200"; otherwise its message goes to failed. Transport
 * failures are forwarded unchanged.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.ChallengeDetailModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class ChallengeDetailModel implements ChallengeDetailModelImpl {

    @Override
    public void getDetail(int challengeId, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("challengeId", String.valueOf(challengeId));
        BaseRequest.post(map, "challenge/getChallengeDetail", new ObjectListener() {
            @Override
            public void success(Object o) {
                // A reply Gson cannot parse throws out of this callback, since nothing here
                // catches it.
                ChallengeDetailBean result = new Gson().fromJson(o.toString(), ChallengeDetailBean.class);
                if (result.getError().equals("200")) {
                    listener.success(result.getData());
                } else {
                    listener.failed(result.getMessage());
                }
            }

            @Override
            public void failed(String errMsg) {
                listener.failed(errMsg);
            }
        });
    }
}

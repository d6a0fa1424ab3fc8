/*
 * Reads the detail of one challenge and submits the works chosen for it. getDetail sends the int
 * id as a string and hands the parsed ChallengeDetailBean data to success. commit sends the
 * challenge id and chosenWorks strings as given and reports success with an empty string. Both
 * methods report any error code other than "200" through failed with the server's message.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.ChallengeDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.AppraiseModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppraiseModel implements AppraiseModelImpl {
    @Override
    public void getDetail(int challengeId, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // The int id is sent as text, so 7 becomes "7"; commit takes its id already as a String.
        map.put("challengeId", String.valueOf(challengeId));
        BaseRequest.post(map, "challenge/getChallengeDetail", new ObjectListener() {
            @Override
            public void success(Object json) {
                // Only the data part of the parsed bean reaches the caller's success.
                ChallengeDetailBean bean = new Gson().fromJson(json.toString(), ChallengeDetailBean.class);
                if (bean.getError().equals("200"))
                    listener.success(bean.getData());
                else
                    listener.failed(bean.getMessage());
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    @Override
    public void commit(String challengeId, String chosenWorks, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("challengeId", challengeId);
        // chosenWorks is forwarded unchanged and is neither checked nor reformatted here.
        map.put("chosenWorks", chosenWorks);
        BaseRequest.post(map, "challenge/chooseMyChallengeWorks", new ObjectListener() {
            @Override
            public void success(Object json) {
                try {
                    JSONObject object = new JSONObject(json.toString());
                    if (object.getString("error").equals("200"))
                        listener.success("");
                    else
                        listener.failed(object.getString("message"));
                } catch (JSONException e) {
                    // An unparseable reply, or one that lacks error or message, only prints a
                    // stack trace, and neither callback runs.
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }
}

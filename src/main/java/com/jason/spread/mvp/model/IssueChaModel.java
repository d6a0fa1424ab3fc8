/*
 * Publishes a challenge and starts paying for it. issue posts the title, description, media URL
 * strings and money to challenge/addDesignChallenge and returns the new record's integer id. pay
 * posts a challenge id as relationId to challenge/payChallengeOrder and returns the payment data
 * decoded as WxPayBean.DataBean. Both parse the reply with org.json and treat an error field of
 * "200" as success.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.IssueChaModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueChaModel implements IssueChaModelImpl {
    @Override
    public void issue(String title, String desc, String picUrls, String videoUrls, String money, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("description", desc);
        map.put("picUrls", picUrls);
        map.put("videoUrls", videoUrls);
        map.put("money", money);
        BaseRequest.post(map, "challenge/addDesignChallenge", new ObjectListener() {
            @Override
            public void success(Object object) {
                try {
                    JSONObject obj = new JSONObject(object.toString());
                    if ("200".equals(obj.getString("error"))) {
                        // getJSONObject and getInt throw JSONException when data or its id is
                        // missing, so a "200" reply without them reaches the catch instead of
                        // success.
                        listener.success(obj.getJSONObject("data").getInt("id"));
                    } else {
                        listener.failed(obj.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }

    @Override
    public void pay(String chaId, final ObjectListener listener) {
        HashMap<String,String> map = new HashMap<>();
        map.put("relationId",chaId);
        // relationType is the same fixed literal on every call, so this method only ever creates
        // orders of that one relation type.
        map.put("relationType","大挑战发布");
        BaseRequest.post(map, "challenge/payChallengeOrder", new ObjectListener() {
            @Override
            public void success(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    if(jsonObject.getString("error").equals("200")){
                        // Only the data object is re-serialised and decoded with Gson, so the
                        // listener receives the payment fields directly rather than the whole
                        // reply.
                        listener.success(new Gson().fromJson(jsonObject.getJSONObject("data").toString(),WxPayBean.DataBean.class));
                    }else{
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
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

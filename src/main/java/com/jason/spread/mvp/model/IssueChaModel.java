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
    public void issue(String title, String desc, String picUrls, String urls, String money, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("description", desc);
        map.put("picUrls", picUrls);
        map.put("videoUrls", urls);
        map.put("money", money);
        BaseRequest.post(map, "challenge/addDesignChallenge", new ObjectListener() {
            @Override
            public void success(Object object) {
                try {
                    JSONObject obj = new JSONObject(object.toString());
                    if ("200".equals(obj.getString("error"))) {
                        // Only the id inside data is passed on, as an int. pay sends a challenge
                        // id under relationId.
                        JSONObject dataJson = obj.getJSONObject("data");
                        listener.success(dataJson.getInt("id"));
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
        // relationType is a fixed literal that marks the kind of payment, and it is sent
        // unchanged.
        map.put("relationType","大挑战发布");
        BaseRequest.post(map, "challenge/payChallengeOrder", new ObjectListener() {
            @Override
            public void success(Object object) {
                try {
                    JSONObject object1 = new JSONObject(object.toString());
                    if(object1.getString("error").equals("200")){
                        // Only the data object is turned into WxPayBean.DataBean and handed to the
                        // listener.
                        WxPayBean.DataBean bean  = new Gson().fromJson(object1.getJSONObject("data").toString(),WxPayBean.DataBean.class);
                        listener.success(bean);
                    }else{
                        listener.failed(object1.getString("message"));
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

/*
 * Publishes a post by sending a title, content, a type id and picture and video URL strings to
 * corner/addCorner. Success gets an empty string when the reply's error field is "200"; otherwise
 * the reply message goes to failed. Transport failures are forwarded unchanged.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.IssueCornerModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueCornerModel implements IssueCornerModelImpl {
    @Override
    public void issue(String title, String content, String cornerTypeId, String picUrls, String videoUrl, final ObjectListener listener) {
        HashMap<String,String> map = new HashMap<>();
        map.put("title",title);
        map.put("content",content);
        map.put("cornerTypeId",cornerTypeId);
        map.put("picUrls",picUrls);
        map.put("videoUrl",videoUrl);
        BaseRequest.post(map, "corner/addCorner", new ObjectListener() {
            @Override
            public void success(Object object) {
                try {
                    // Only error and message are read, so org.json is used and nothing from data
                    // reaches the caller.
                    JSONObject jsonObject = new JSONObject(object.toString());
                    if("200".equals(jsonObject.getString("error"))){
                        listener.success("");
                    }else{
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failed(String msg) {
                listener.failed(msg);

            }
        });
    }
}

/*
 * Reads and posts comments on an item identified by a type string and an id. getCommentList parses
 * the reply with Gson into CommentBean and hands its data to the caller. sendComment posts the
 * comment text with its parent ids, checks the reply with org.json, and reports an empty string on
 * success. Both forward the server message when error is not "200" and pass transport failures
 * through.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.CommentBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.CommentModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentModel implements CommentModelImpl {

    /**
     * Only pageSize "10" is put in the map, with no page number, alongside the type string and the
     * id as text.
     */
    @Override
    public void getCommentList(String additionalEnum, int id, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("additionalEnum", additionalEnum);
        map.put("id", String.valueOf(id));
        map.put("pageSize", "10");
        BaseRequest.post(map, "comment/getComment", new ObjectListener() {
            @Override
            public void success(Object o) {
                // Gson parse failures are not caught here and propagate out of the callback.
                CommentBean bean = new Gson().fromJson(o.toString(), CommentBean.class);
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
     * Every argument becomes a form field. Both parent ints are always sent as decimal text, so 0
     * becomes "0".
     */
    @Override
    public void sendComment(String additionalEnum, int id, String commentDesc,
                            int parentId, int parentUserId, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("additionalEnum", additionalEnum);
        map.put("id", String.valueOf(id));
        map.put("commentDesc", commentDesc);
        map.put("parentId", String.valueOf(parentId));
        map.put("parentUserId", String.valueOf(parentUserId));
        BaseRequest.post(map, "comment/addComment", new ObjectListener() {
            @Override
            public void success(Object o) {
                // A reply that is not valid JSON, or that lacks error or message, has its
                // exception printed, and no callback runs.
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if ("200".equals(jsonObject.getString("error"))) {
                        listener.success("");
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
}

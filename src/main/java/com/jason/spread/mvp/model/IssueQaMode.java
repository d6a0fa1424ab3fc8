/*
 * Posts questions and answers to one endpoint, experienceQA/careteProblemOrReply. issueQ and
 * issueA differ only in their first field: a question sends title and an answer sends parentId.
 * Both also send description, picture URL, video URL and qaType strings. Both report success with
 * an empty string when the reply's error field is "200", and otherwise pass the message to failed.
 */
package com.jason.spread.mvp.model;

import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.IssueQaModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueQaMode implements IssueQaModelImpl {
    /**
     * Builds the question body, which includes title and no parentId key. qaType is passed through
     * unchanged, with no check on its value.
     */
    @Override
    public void issueQ(String title, String qaDesc, String qaPicUrl, String qaVideoUrl, String qaType, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("qaDesc", qaDesc);
        map.put("qaPicUrl", qaPicUrl);
        map.put("qaVideoUrl", qaVideoUrl);
        map.put("qaType", qaType);
        BaseRequest.post(map, "experienceQA/careteProblemOrReply", new ObjectListener() {
            @Override
            public void success(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    // getString throws JSONException when error or message is missing, so such a
                    // reply ends in the catch.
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
            public void failed(String msg) {
                listener.failed(msg);
            }
        });

    }

    /**
     * Same request as issueQ but with parentId in place of title, so an answer sent here carries
     * no title key.
     */
    @Override
    public void issueA(String parentId, String qaDesc, String qaPicUrl, String qaVideoUrl, String qaType, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("qaDesc", qaDesc);
        map.put("qaPicUrl", qaPicUrl);
        map.put("qaVideoUrl", qaVideoUrl);
        map.put("qaType", qaType);
        BaseRequest.post(map, "experienceQA/careteProblemOrReply", new ObjectListener() {
            @Override
            public void success(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    // As in issueQ, a reply missing error or message throws JSONException into the
                    // catch.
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
            public void failed(String msg) {
                listener.failed(msg);
            }
        });
    }
}

/*
 * Runs four requests: designers recommended by type, a paged case search with optional filters, a
 * zip link for a set of PDF URLs, and the list from coupon/getMyCouponLogList. Each posts through
 * BaseRequest.post and treats an error field of "200" as success. On success the data goes to the
 * listener; otherwise the reply message goes to failed. Only getMembersRecommendedDesigner passes
 * a transport failure to the listener. The other three show it as a toast through ToastUtils and
 * do not call the listener.
 */
package com.jason.spread.mvp.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jason.spread.bean.MatchingCaseBean;
import com.jason.spread.bean.MembersRecommendedDesignerBean;
import com.jason.spread.bean.YouHuiBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.MatchingResultModelImpl;
import com.jason.spread.utils.net.BaseRequest;
import com.jason.spread.utils.other.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchingResultModel implements MatchingResultModelImpl {
    /**
     * On "200" the bean's data goes to success; getError() is dereferenced, so the reply must
     * include it.
     */
    @Override
    public void getMembersRecommendedDesigner(String type, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // The value is sent under the key type.
        map.put("type", type);
        BaseRequest.post(map, "member/getRecommendDesignerList", new ObjectListener() {
            @Override
            public void success(Object object) {
                MembersRecommendedDesignerBean bean = new Gson().fromJson(object.toString(), MembersRecommendedDesignerBean.class);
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

    /**
     * tags, type and the two paging values are always sent. userId, designPrice and areaOfProject
     * are added only when non-empty. For example, pageNo 2, pageSize 10, userId "" and designPrice
     * "5000" send pageNum "2", pageSize "10" and designPrice "5000", with no userId or
     * areaOfProject key.
     */
    @Override
    public void getMembersRecommendedCase(String tags, String type, int pageNo, int pageSize, String userId, String designPrice, String areaOfProject, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // tags goes under params. Further down, userId goes under the key of the same name.
        map.put("params", tags);
        map.put("type", type);
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out rather
        // than sending an empty value.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(designPrice)) {
            map.put("designPrice", designPrice);
        }
        if (!TextUtils.isEmpty(areaOfProject)) {
            map.put("areaOfProject", areaOfProject);
        }
        BaseRequest.post(map, "solr/searchByParam", new ObjectListener() {
            @Override
            public void success(Object object) {
                MatchingCaseBean bean = new Gson().fromJson(object.toString(), MatchingCaseBean.class);
                if ("200".equals(bean.getError())) {
                    // Only the design list inside data is forwarded, so getData() must be non-null
                    // on a "200" reply.
                    listener.success(bean.getData().getDesign());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                // A network failure is shown as a toast and is not passed to the listener.
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * On "200" the string found under data goes to success; any other code passes the message to
     * failed.
     */
    @Override
    public void getZipUrl(String pdfUrls, final ObjectListener listener) {
        HashMap<String,String> map = new HashMap<>();
        // pdfUrls is sent whole under its own key. The reply's data is read as a string and
        // passed on.
        map.put("pdfUrls",pdfUrls);
        BaseRequest.post(map, "design/model/downloadZip", new ObjectListener() {
            @Override
            public void success(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    if(jsonObject.getString("error").equals("200")){
                        listener.success(jsonObject.getString("data"));
                    }else{
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                // As in the case search, a transport failure only produces a toast.
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * No arguments are taken and a null map is posted, so no parameters are built. The decoded
     * YouHuiBean data goes to success on "200".
     */
    @Override
    public void getYouHuiQ(final ObjectListener listener) {
        BaseRequest.post(null, "coupon/getMyCouponLogList", new ObjectListener() {
            @Override
            public void success(Object object) {
                YouHuiBean bean = new Gson().fromJson(object.toString(),YouHuiBean.class);
                // getError() is dereferenced directly, so an error field must be present in the
                // reply.
                if(bean.getError().equals("200")){
                    listener.success(bean.getData());
                }else{
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}

/*
 * Loads the choices used by a product form and submits a new product, both through
 * BaseRequest.post. getPageData posts with a null parameter map and hands the parsed
 * ProductPageBean data to success. addProduct posts seven string fields and reports success with
 * an empty string. In both methods, any error code other than "200" becomes failed with the
 * server's message.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.ProductPageBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.AddProductModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddProductModel implements AddProductModelImpl {
    @Override
    public void getPageData(final ObjectListener listener) {
        BaseRequest.post(null, "solr/getDesignTypeInfo", new ObjectListener() {
            @Override
            public void success(Object json) {
                // The reply is parsed as a whole into ProductPageBean, and only its data part is
                // passed on.
                ProductPageBean bean = new Gson().fromJson(json.toString(), ProductPageBean.class);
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
    public void addProduct(String title, String pdfUrl, String areaOfProject, String apartmentOfProject, String designPrice, String params, String theDesc, final ObjectListener listener) {
        // Each value is put into the map as given, so a null argument becomes a null map value.
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("theDesc", theDesc);
        map.put("pdfUrl", pdfUrl);
        map.put("apartmentOfProject", apartmentOfProject);
        map.put("areaOfProject", areaOfProject);
        map.put("designPrice", designPrice);
        map.put("params", params);
        BaseRequest.post(map, "design/model/save", new ObjectListener() {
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

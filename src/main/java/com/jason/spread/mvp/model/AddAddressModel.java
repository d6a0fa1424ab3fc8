/*
 * Creates, looks up and deletes addresses through BaseRequest.post and turns each reply into a
 * call on the caller's ObjectListener. Each method builds a string-to-string map, posts it to its
 * own path and compares the reply's error field with "200". On a match the caller gets success;
 * otherwise the caller gets failed with the reply's message. Transport failures from BaseRequest
 * go straight to the caller's failed.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.AddressDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.AddAddressModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressModel implements AddAddressModelImpl {
    @Override
    public void addAddress(int id, String userName, String mobile, String area, String address, int defaultAddress, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        // A zero id is left out of the map, so the request carries no id at all; a non-zero id
        // such as 5 is sent as "5".
        if (id != 0)
            map.put("id", String.valueOf(id));
        map.put("userName", userName);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("area", area);
        // The int flag is sent as its decimal string, so 1 becomes "1" and 0 becomes "0".
        map.put("defaultAddress", String.valueOf(defaultAddress));
        BaseRequest.post(map, "design/client/insertAddress", new ObjectListener() {
            @Override
            public void success(Object json) {
                try {
                    JSONObject object = new JSONObject(json.toString());
                    // Only an exact "200" counts as success, and the caller then gets an empty
                    // string rather than any reply data.
                    if (object.getString("error").equals("200"))
                        listener.success("");
                    else
                        listener.failed(object.getString("message"));
                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks error or message, ends here with a
                    // printed stack trace, and no callback runs.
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
    public void getAddressById(int id, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        BaseRequest.post(map, "design/client/selectAddressById", new ObjectListener() {
            @Override
            public void success(Object json) {
                // Gson maps the whole reply to AddressDetailBean; success passes on only its data
                // part, and failed passes on its message.
                AddressDetailBean bean = new Gson().fromJson(json.toString(), AddressDetailBean.class);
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
    public void deleteAddress(int id, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        BaseRequest.post(map, "design/client/deleteAddressById", new ObjectListener() {
            @Override
            public void success(Object json) {
                try {
                    JSONObject object = new JSONObject(json.toString());
                    if (object.getString("error").equals("200"))
                        listener.success("");
                    else
                        listener.failed(object.getString("message"));
                } catch (JSONException e) {
                    // As in addAddress, a bad reply reaches neither callback and only prints its
                    // stack trace.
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

/*
 * Wraps the checkout and payment requests for orders: each method posts a String map, or null, to
 * a dealOrder endpoint through BaseRequest and adapts the reply for the caller's listener. A reply
 * counts as success only when its "error" field reads "200"; otherwise its "message" goes to
 * failed, and transport failures are passed through unchanged. prePay reports no payload, pay and
 * entityPay hand over the integer "data" field, and the two info lookups hand over the data object
 * that Gson parses. No state is kept between calls.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.PrePayInfoBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.listener.WxPayInfoListener;
import com.jason.spread.mvp.model.impl.WxPayModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPayModel implements WxPayModelImpl{
    @Override
    public void prePay(int count, String sgId, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // count is sent as its decimal text, e.g. 3 becomes "3".
        params.put("count", "" + count);
        params.put("sgId", sgId);
        BaseRequest.post(params, "dealOrder/preCheckOut", new ObjectListener() {
            @Override
            public void success(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // Success is judged by the reply's error text, not by the transport callback;
                    // null is passed because the caller only learns the outcome.
                    if ("200".equals(jsonObject.getString("error"))) {
                        listener.success(null);
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String error) {
                listener.failed(error);
            }
        });
    }

    @Override
    public void getPrePayInfo(final ObjectListener listener) {
        BaseRequest.post(null, "dealOrder/getPreCheckOut", new ObjectListener() {
            @Override
            public void success(Object data) {
                // Gson maps the whole reply into PrePayInfoBean, and only its data part reaches
                // the listener.
                PrePayInfoBean bean = new Gson().fromJson(data.toString(), PrePayInfoBean.class);
                if (bean.getError().equals("200")) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String error) {
                listener.failed(error);
            }
        });
    }

    @Override
    public void pay(final ObjectListener listener) {
        // Posts to the same checkOut endpoint as entityPay, but with no parameters.
        BaseRequest.post(null, "dealOrder/checkOut", new ObjectListener() {
            @Override
            public void success(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    if ("200".equals(jsonObject.getString("error"))) {
                        // The integer data field is boxed and passed on, e.g.
                        // {"error":"200","data":57} gives listener.success(57).
                        listener.success(jsonObject.getInt("data"));
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String error) {
                listener.failed(error);
            }
        });
    }

    @Override
    public void entityPay(int shippingId, String remark, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf gives the same text as the "" + form used for count and orderId.
        params.put("shippingId", String.valueOf(shippingId));
        params.put("remark", remark);
        BaseRequest.post(params, "dealOrder/checkOut", new ObjectListener() {
            @Override
            public void success(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    if ("200".equals(jsonObject.getString("error"))) {
                        listener.success(jsonObject.getInt("data"));
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String error) {
                listener.failed(error);
            }
        });
    }

    @Override
    public void getWxPayInfo(int orderId, final WxPayInfoListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // orderId travels as decimal text, e.g. 1024 becomes "1024".
        params.put("orderId", "" + orderId);
        BaseRequest.post(params, "dealOrder/getAppPayInfo", new ObjectListener() {
            @Override
            public void success(Object data) {
                // Gson parses the reply into WxPayBean, and its data part goes to a
                // WxPayInfoListener rather than an ObjectListener.
                WxPayBean bean = new Gson().fromJson(data.toString(), WxPayBean.class);
                if ("200".equals(bean.getError())) {
                    listener.success(bean.getData());
                } else {
                    listener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String error) {
                listener.failed(error);
            }
        });
    }
}

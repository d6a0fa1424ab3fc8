/*
 * Wraps four endpoints: reading the sales-flow figures, requesting a cash draw, listing past cash
 * withdrawals, and saving a weChatReal value. The two reads parse their replies with Gson and
 * report through the typed DepositInfoListener and DepositHistoryListener. The two writes check
 * the reply with org.json and report through ObjectListener. Each method compares with
 * "200".equals, so a null error field from Gson goes to failed rather than throwing.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.DepositHistoryBean;
import com.jason.spread.bean.DepositInfoBean;
import com.jason.spread.listener.DepositHistoryListener;
import com.jason.spread.listener.DepositInfoListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.DepositModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DepositModel implements DepositModelImpl {

    /**
     * Posts no parameters to shop/getSalesFlow; the caller's DepositInfoListener receives the
     * bean's data.
     */
    @Override
    public void getDepositMoney(final DepositInfoListener listener) {
        BaseRequest.post(null, "shop/getSalesFlow", new ObjectListener() {
            @Override
            public void success(Object o) {
                // Gson parse failures are not caught and propagate out of this callback.
                DepositInfoBean bean = new Gson().fromJson(o.toString(), DepositInfoBean.class);
                if ("200".equals(bean.getError())) {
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
     * netProfit and timeFlag are sent exactly as the caller's strings, with no checking or
     * formatting here. On success the caller gets the reply's data read as a string, not an empty
     * string as in saveWxAccount.
     */
    @Override
    public void requestDeposit(String netProfit, String timeFlag, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("netProfit", netProfit);
        map.put("timeFlag", timeFlag);
        BaseRequest.post(map, "cash/requestDrawCash", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if ("200".equals(jsonObject.getString("error"))) {
                        // getString throws if data is absent. The exception is then only printed,
                        // and the caller gets no callback.
                        listener.success(jsonObject.getString("data"));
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

    /**
     * Lists past withdrawals with no parameters and reports through a DepositHistoryListener.
     */
    @Override
    public void getDepositHistory(final DepositHistoryListener listener) {
        BaseRequest.post(null, "cash/getCashWithdrawalList", new ObjectListener() {
            @Override
            public void success(Object o) {
                DepositHistoryBean bean = new Gson().fromJson(o.toString(), DepositHistoryBean.class);
                if ("200".equals(bean.getError())) {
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
     * Stores the given value under the weChatReal field, and success reports an empty string.
     */
    @Override
    public void saveWxAccount(String weChatReal, final ObjectListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("weChatReal", weChatReal);
        BaseRequest.post(map, "designer/addDesignerWeChatReal", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if ("200".equals(jsonObject.getString("error"))) {
                        listener.success("");
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // A malformed reply, or one lacking error or message, is only printed here,
                    // and no callback runs.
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

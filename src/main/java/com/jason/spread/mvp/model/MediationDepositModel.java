/*
 * Wraps four server calls: reading the promote money total, submitting a withdrawal amount,
 * listing past withdrawals and saving a WeChat account name. Each method posts to a fixed endpoint
 * through BaseRequest.post and hands the reply to an anonymous ObjectListener. That listener reads
 * the response's error field and, when it is "200", forwards data to the caller's listener;
 * otherwise it forwards the server message. Transport failures reach the caller's failed callback
 * with the message unchanged. No state is held between calls, so the methods can be called in any
 * order.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.DepositHistoryBean;
import com.jason.spread.bean.MineKanBanBean;
import com.jason.spread.listener.DepositHistoryListener;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.MediationDepositModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationDepositModel implements MediationDepositModelImpl {
    @Override
    public void getDepositMoney(ObjectListener listener) {
        // Posts with null params, so the request carries no fields. MineResultsModel.getKanBan
        // reads the same endpoint into the same MineKanBanBean.
        BaseRequest.post(null, "intermediarySharing/getPromoteMoney", new ObjectListener() {
            @Override
            public void success(Object data) {
                MineKanBanBean bean = new Gson().fromJson(data.toString(), MineKanBanBean.class);
                // Only the exact string "200" counts as success; for example, an error of "500"
                // sends bean.getMessage() to failed instead of data.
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

    @Override
    public void requestDeposit(String amt, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        // The amount is sent as the caller passed it, under the key withdrawPice, with no check or
        // formatting here.
        params.put("withdrawPice", amt);
        BaseRequest.post(params, "intermediarySharing/initiateWithdrawal", new ObjectListener() {
            @Override
            public void success(Object data) {
                try {
                    // Read with org.json rather than a bean because only the error and message
                    // fields are needed. On success the caller receives an empty string, not the
                    // server data.
                    JSONObject jb = new JSONObject(data.toString());
                    if ("200".equals(jb.getString("error"))) {
                        listener.success("");
                    } else {
                        listener.failed(jb.getString("message"));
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
    public void getDepositHistory(DepositHistoryListener listener) {
        BaseRequest.post(null, "cash/getCashWithdrawalList", new ObjectListener() {
            @Override
            public void success(Object data) {
                DepositHistoryBean bean = new Gson().fromJson(data.toString(), DepositHistoryBean.class);
                // Constant-first comparison makes a missing error field, which Gson leaves null,
                // count as failure.
                if ("200".equals(bean.getError())) {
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

    @Override
    public void saveWxAccount(String weChatReal, ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        params.put("weChatReal", weChatReal);
        BaseRequest.post(params, "designer/addDesignerWeChatReal", new ObjectListener() {
            @Override
            public void success(Object data) {
                try {
                    JSONObject jb = new JSONObject(data.toString());
                    // Same reply handling as requestDeposit: success carries an empty string, and
                    // any other error code passes the server message to failed.
                    if ("200".equals(jb.getString("error"))) {
                        listener.success("");
                    } else {
                        listener.failed(jb.getString("message"));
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

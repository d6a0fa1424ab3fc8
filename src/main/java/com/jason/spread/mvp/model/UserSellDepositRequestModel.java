/*
 * Handles the shop's cash withdrawals with three calls: a paged list of past withdrawal requests,
 * the current sales figures, and submitting a new withdrawal. getRequestList unwraps one level
 * further than the other list calls and passes on only resultList. getMoney posts without
 * parameters. request sends an amount and time flag and passes the reply's data field to success.
 * The calls share no state.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.UserSellMoneyBean;
import com.jason.spread.bean.UserSellRequestBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.UserSellDepositRequestModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSellDepositRequestModel implements UserSellDepositRequestModelImpl {
    @Override
    public void getRequestList(int pageNum, int pageSize, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // Paging values are converted with String.valueOf and sent unchanged.
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        BaseRequest.post(params, "cash/getCashWithdrawalListPlatformAll", new ObjectListener() {
            @Override
            public void success(Object o) {
                UserSellRequestBean userSellRequestBean = new Gson().fromJson(o.toString(), UserSellRequestBean.class);
                if (userSellRequestBean.getError().equals("200")) {
                    // The listener receives getData().getResultList(), not the data wrapper, so no
                    // other field of the data object is passed on.
                    listener.success(userSellRequestBean.getData().getResultList());
                } else {
                    listener.failed(userSellRequestBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }

    @Override
    public void getMoney(final ObjectListener listener) {
        // No parameters are supplied; the reply is parsed as UserSellMoneyBean.
        BaseRequest.post(null, "shop/getSalesFlowForApplet", new ObjectListener() {
            @Override
            public void success(Object o) {
                UserSellMoneyBean userSellMoneyBean = new Gson().fromJson(o.toString(), UserSellMoneyBean.class);
                // On "200" the whole data object goes to the listener.
                if (userSellMoneyBean.getError().equals("200")) {
                    listener.success(userSellMoneyBean.getData());
                } else {
                    listener.failed(userSellMoneyBean.getMessage());
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }

    @Override
    public void request(String money, String timeFlag, final ObjectListener listener) {
        HashMap<String, String> params = new HashMap<>();
        // The amount is sent under "netProfit" exactly as the caller's string; for example,
        // "12.50" is sent as "12.50". No number parsing happens here, so checking the format is
        // left to the caller and the server.
        params.put("netProfit", money);
        params.put("timeFlag", timeFlag);
        BaseRequest.post(params, "cash/requestDrawCashForApplet", new ObjectListener() {
            @Override
            public void success(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    if (jsonObject.getString("error").equals("200")) {
                        // Unlike the other write calls, success carries the reply's data field
                        // read as a string instead of an empty string.
                        listener.success(jsonObject.getString("data"));
                    } else {
                        listener.failed(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String s) {
                listener.failed(s);
            }
        });
    }
}

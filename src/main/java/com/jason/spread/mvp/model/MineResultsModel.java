/*
 * Loads three independent pieces of data: the promote money summary, the user's withdrawals and
 * the designer identification status. Each call posts through BaseRequest.post and parses the
 * reply with Gson. It then passes the bean's data to the caller's listener when error is "200", or
 * the bean's message otherwise. The calls share no state and can run in any order.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.MineKanBanBean;
import com.jason.spread.bean.MineWithdrawalBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.MineResultsModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class MineResultsModel implements MineResultsModelImpl {

    @Override
    public void getKanBan(ObjectListener listener) {
        // Same endpoint and bean as MediationDepositModel.getDepositMoney, so both callers receive
        // identical MineKanBanBean data.
        BaseRequest.post(null, "intermediarySharing/getPromoteMoney", new ObjectListener() {
            @Override
            public void success(Object data) {
                MineKanBanBean bean = new Gson().fromJson(data.toString(), MineKanBanBean.class);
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
    public void getWithdrawal(ObjectListener listener) {
        HashMap<String, String> params = new HashMap();
        // Only pageSize is sent, set to 100, with no pageNum. A single request therefore asks for
        // up to 100 withdrawals.
        params.put("pageSize", "100");
        BaseRequest.post(params, "/intermediarySharing/getMyWithdrawals", new ObjectListener() {
            @Override
            public void success(Object data) {
                // The withdrawals reply is read into MineWithdrawalBean, and only its data reaches
                // success.
                MineWithdrawalBean bean = new Gson().fromJson(data.toString(), MineWithdrawalBean.class);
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
    public void getCertification(ObjectListener listener) {
        // Posts with null params; the reply's data, as read by CertificationBean, is forwarded
        // unchanged.
        BaseRequest.post(null, "setting/queryDesignerIsIdentification", new ObjectListener() {
            @Override
            public void success(Object data) {
                CertificationBean bean = new Gson().fromJson(data.toString(), CertificationBean.class);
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
}

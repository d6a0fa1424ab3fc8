/*
 * Shows two purchase buttons, loads a member product list from "member/getMemberList" and runs a
 * WeChat payment for the chosen item through a chain of presenter callbacks. A click calls prePay
 * with the stock id of list entry 0 or 1. prePaySuccess then requests pre-pay info, and
 * getPreInfoSuccess calls pay. paySuccess fetches the WeChat pay data for the returned order id,
 * and getPayInfoSuccess turns that data into a PayReq for the WeChat API. The type field remembers
 * which button started the flow. onResume checks the shared DBUtil.PAY_STATUS flag and, when it is
 * set, clears it and opens CaseMatchingActivity with that type.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.MembersListBean;
import com.jason.spread.bean.PrePayInfoBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.presenter.WxPayPre;
import com.jason.spread.mvp.presenter.impl.WxPayPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.designer.CaseMatchingActivity;
import com.jason.spread.mvp.view.impl.WxPayImpl;
import com.jason.spread.utils.net.BaseRequest;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserPayActivity extends BaseActivity implements WxPayImpl {

    /**
     * Filled asynchronously by getData. onClick reads fixed positions 0 and 1, so the list must
     * already hold at least two entries before either button is tapped.
     */
    private List<MembersListBean.DataBean> membersList = new ArrayList<>();
    private WxPayPreImpl wxPayPre;
    /**
     * Set to 0 for the case button and 1 for the members button. It is passed on as the "type"
     * extra once the payment flag is seen in onResume.
     */
    private int type;
    @BindView(R.id.root_user_pay)
    LinearLayout rootUserPay;
    @BindView(R.id.buy_members_now)
    TextView buyMembersNow;
    @BindView(R.id.buy_case_now)
    TextView buyCaseNow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_pay;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootUserPay).setTitle(this, "用户付费", true);
    }

    @Override
    protected void initData() {
        getData();
        // The presenter is created after the list request is started. The request's callbacks only
        // touch membersList, not wxPayPre.
        wxPayPre = new WxPayPre(this);
    }

    @OnClick({R.id.buy_case_now, R.id.buy_members_now})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_case_now:
                type = 0;
                // Both buttons pass the same first argument of 1; only the list index, and so the
                // stock id, differs.
                wxPayPre.prePay(1, String.valueOf(membersList.get(0).getStockId()));
                break;
            case R.id.buy_members_now:
                type = 1;
                wxPayPre.prePay(1, String.valueOf(membersList.get(1).getStockId()));
                break;
        }
    }

    private void getData() {
        BaseRequest.post(null, "member/getMemberList", new ObjectListener() {
            @Override
            public void success(Object o) {
                MembersListBean membersListBean = new Gson().fromJson(o.toString(), MembersListBean.class);
                // Success is the error code text "200". Any other code shows the server message,
                // and the list is left as it was.
                if (membersListBean.getError().equals("200")) {
                    membersList.addAll(membersListBean.getData());
                } else {
                    ToastUtils.show(membersListBean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void prePaySuccess() {
        // Each success callback starts the next presenter step, so a later step runs only after
        // the earlier one has reported success.
        wxPayPre.getPrePayInfo();
    }

    @Override
    public void getPreInfoSuccess(PrePayInfoBean.DataBean dataBean) {
        // The returned dataBean is not read; this callback only moves the chain forward.
        wxPayPre.pay();
    }

    @Override
    public void paySuccess(int payOrderId) {
        wxPayPre.getWxPayInfo(payOrderId);
    }

    @Override
    public void getPayInfoSuccess(WxPayBean.DataBean dataBean) {
        // If the WeChat app is not installed, no request is built and only a toast is shown.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.show(getString(R.string.WeChat_is_empty));
            return;
        }
        final PayReq req = new PayReq();
        req.appId = dataBean.getAppId();
        req.partnerId = dataBean.getPartnerId();
        req.prepayId = dataBean.getPrepayId();
        // A fixed package value; the other PayReq fields are copied unchanged from the server
        // response.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = dataBean.getNonceStr();
        req.timeStamp = dataBean.getTimeStamp();
        req.sign = dataBean.getSign();
        MyApplication.mWxApi.sendReq(req);
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The flag is read and reset here, so the follow-up screen opens once for each time the
        // flag is set, even if onResume runs again.
        if (DBUtil.PAY_STATUS) {
            DBUtil.PAY_STATUS = false;
            startActivity(new Intent(this, CaseMatchingActivity.class)
                    .putExtra("type", type));
        }
    }
}

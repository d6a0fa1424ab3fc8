/*
 * Shows the order list in a vertical RecyclerView and starts WeChat payment for an order. The
 * adapter gets its item and pay callbacks in initView but is attached only once a non-empty list
 * arrives; the list is fetched in initData and again on every resume. Two payment chains end in
 * the same call. A pay click asks for WeChat pay info by order id, and the pre-pay chain
 * (prePaySuccess, getPreInfoSuccess, paySuccess) ends by asking with the returned pay id. Either
 * reply is turned into a PayReq and sent to the WeChat app.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.adapter.OrderManagerAdapter;
import com.jason.spread.bean.OrderManagerBean;
import com.jason.spread.bean.PrePayInfoBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.mvp.presenter.OrderManagerPre;
import com.jason.spread.mvp.presenter.WxPayPre;
import com.jason.spread.mvp.presenter.impl.DesignerInfoPreImpl;
import com.jason.spread.mvp.presenter.impl.OrderManagerPreImpl;
import com.jason.spread.mvp.presenter.impl.WxPayPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.impl.OrderManagerImpl;
import com.jason.spread.mvp.view.impl.WxPayImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;

/**
 * Lists the user's orders and runs WeChat payment for one of them: getWxPayInfo for its order id,
 * then the WeChat request.
 */
public class OrderManagerActivity extends BaseActivity implements
        OrderManagerImpl, OrderManagerAdapter.OnOrderManagerItemClick, OrderManagerAdapter.OnOrderManagerPayClick, WxPayImpl {


    @BindView(R.id.root_order_manager)
    LinearLayout rootOrderManager;
    @BindView(R.id.order_manager_recycle)
    RecyclerView orderManagerRecycle;

    private OrderManagerPreImpl orderManagerPre;
    private DesignerInfoPreImpl designerInfoPre;
    private OrderManagerAdapter managerAdapter;
    /**
     * Set only by onItemClick, from the tapped order.
     */
    private String miniShopId;

    private WxPayPreImpl wxPayPre;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected void initView() {

        new CommonTitleUtil(rootOrderManager).setTitle(this, getString(R.string.title_order_manager), true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        orderManagerRecycle.setLayoutManager(linearLayoutManager);

        managerAdapter = new OrderManagerAdapter();
        managerAdapter.setOnOrderManagerItemClick(this);
        managerAdapter.setOnOrderManagerPayClick(this);

    }

    @Override
    protected void initData() {
        orderManagerPre = new OrderManagerPre(this);
        orderManagerPre.getOrderList();
        wxPayPre = new WxPayPre(this);
    }

    @Override
    public void getOrderList(List<OrderManagerBean.DataBean> orderManagerBeanList) {
        // An empty reply leaves the screen as it was; the list is set and the adapter attached
        // only when there is at least one order.
        if (orderManagerBeanList.size() > 0) {
            // 订单管理列表
            managerAdapter.setList(orderManagerBeanList);
            orderManagerRecycle.setAdapter(managerAdapter);
        }
    }

    @Override
    public void failed(String failedInfo) {
        ToastUtils.show(failedInfo);
    }

    @Override
    public void onItemClick(String userId, String minishop) {
        // Both ids arrive as strings and are parsed to int for the detail screen; a non-numeric
        // value throws NumberFormatException.
        miniShopId = minishop;
        // 点击查看商品信息
        startActivity(new Intent(this, DesignerWorkDetailsActivity.class)
                .putExtra("miniShopStockId", Integer.parseInt(miniShopId))
                .putExtra("userId", Integer.parseInt(userId)));
    }

    @Override
    public void onPayClick(String orderId) {
        wxPayPre.getWxPayInfo(Integer.parseInt(orderId));
    }

    @Override
    public void prePaySuccess() {
        wxPayPre.getPrePayInfo();
    }

    @Override
    public void getPreInfoSuccess(PrePayInfoBean.DataBean data) {
        wxPayPre.pay();
    }

    @Override
    public void paySuccess(int payId) {
        // The id from the pay step feeds the same getWxPayInfo call as a direct pay click.
        wxPayPre.getWxPayInfo(payId);
    }

    @Override
    public void getPayInfoSuccess(WxPayBean.DataBean data) {
        wxPay(data);
    }

    private void wxPay(WxPayBean.DataBean data) {

        // Without WeChat installed no request is built, and the user only sees a toast.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.show(getString(R.string.WeChat_is_empty));
            return;
        }

        PayReq req = new PayReq();

        req.appId = data.getAppId();
        req.partnerId = data.getPartnerId();
        req.prepayId = data.getPrepayId();
        // Fixed package value of the WeChat app-pay request; every other field is copied from the
        // server reply.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getSign();

        // sendReq hands the request to the WeChat app; this method does not wait for the payment
        // outcome.
        MyApplication.mWxApi.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        orderManagerPre.getOrderList();
    }
}

/*
 * Shows a work's purchase sheet: it loads the work's details, fills a two-column list, avatar,
 * split title and price, and lets the user subscribe to the designer or pay through WeChat. The
 * buy button starts a chain in which each WxPayImpl callback issues the next wxPayPre request
 * (prePay, getPrePayInfo, pay, getWxPayInfo) and the last one hands the signed order to the WeChat
 * SDK. The result comes back through onResume, which reads the static DBUtil.PAY_STATUS flag,
 * reports the payment, returns result code 17 and closes. Any touch outside the root content frame
 * also closes the sheet.
 */
package com.jason.spread.mvp.view.activity.designer;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.adapter.WorkBuyListAdapter;
import com.jason.spread.bean.PrePayInfoBean;
import com.jason.spread.bean.WorkDetailsBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.custom.RoundedCornersTransform;
import com.jason.spread.mvp.presenter.DesignerWorkDetailsPre;
import com.jason.spread.mvp.presenter.SubscribePre;
import com.jason.spread.mvp.presenter.WxPayPre;
import com.jason.spread.mvp.presenter.impl.SubscribePreImpl;
import com.jason.spread.mvp.presenter.impl.WxPayPreImpl;
import com.jason.spread.mvp.view.impl.DesignerWorkDetailsImpl;
import com.jason.spread.mvp.view.impl.SubscribeImpl;
import com.jason.spread.mvp.view.impl.WxPayImpl;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.HashMap;
import java.util.Map;

/**
 * function:作品购买页面
 */

public class DesignerWorkBuyActivity extends AppCompatActivity implements DesignerWorkDetailsImpl,
        WxPayImpl, SubscribeImpl {
    @BindView(R.id.work_buy_name_1)
    TextView workBuyName1;//名称
    @BindView(R.id.work_buy_name_2)
    TextView workBuyName2;//名称第二排
    @BindView(R.id.work_buy_recycle)
    RecyclerView workBuyRecycle;//内容list
    @BindView(R.id.work_buy_sure)
    TextView workBuySure;//立即购买
    @BindView(R.id.work_buy_head)
    ImageView workBuyHead;//头像
    @BindView(R.id.work_buy_subscribe)
    TextView workBuySubscribe;//订阅
    @BindView(R.id.root_work_content)
    FrameLayout rootWorkContent;//主布局
    private WorkBuyListAdapter workBuyListAdapter;
    private ZLoadingDialog loadingDialog;
    private WxPayPreImpl wxPayPre;
    /**
     * Sell price as text; it is filled only in getDetailSuccess and is sent with the buy and
     * payment analytics events.
     */
    private String price;
    /**
     * Read from the launching intent and used both to load the details and as the prePay argument.
     */
    private String miniShopStockId;//作品id
    private String userId;//用户id
    private SubscribePreImpl subscribePre;//订阅

    /**
     * 页面创建
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer_work_buy);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorBlack).
                autoStatusBarDarkModeEnable(true).init();

        // Must run after ButterKnife.bind, because initView uses the bound RecyclerView.
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The dialog is created only once. getDetailSuccess and failed dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new ZLoadingDialog(this);
            loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    .setCanceledOnTouchOutside(false)
                    .setHintText("请稍候");
        }
        // Shown before the details request so the user sees it until getDetailSuccess or failed
        // dismisses it.
        loadingDialog.show();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        workBuyRecycle.setLayoutManager(gridLayoutManager);
        // The adapter is only attached to the RecyclerView in getDetailSuccess, once it has data.
        workBuyListAdapter = new WorkBuyListAdapter();

        initData();
    }

    /**
     * 初始化数据 逻辑
     */
    private void initData() {
        //获取传过来的数据  仿详情页传值
        Intent intent = getIntent();
        miniShopStockId = intent.getStringExtra("miniShopStockId");
        userId = intent.getStringExtra("userId");
        // A missing extra counts as not subscribed, so the button reads "+ 订阅" and stays
        // clickable.
        boolean focusDesigner = intent.getBooleanExtra("isIsFocusDesigner", false);
        //获取网络数据  仿详情页
        DesignerWorkDetailsPre designerWorkDetailsPre = new DesignerWorkDetailsPre(this);
        designerWorkDetailsPre.getDetails(miniShopStockId);
        //wx支付网络请求
        wxPayPre = new WxPayPre(this);
        //订阅 presenter
        subscribePre = new SubscribePre(this);
        //订阅状态
        workBuySubscribe.setText(focusDesigner ? "已订阅" : "+ 订阅");
        // Once subscribed the button is made unclickable, so it cannot send a second subscribe
        // request.
        workBuySubscribe.setClickable(!focusDesigner);

    }

    /**
     * 立即购买 / 订阅 点击
     */
    @OnClick({R.id.work_buy_sure, R.id.work_buy_subscribe})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.work_buy_sure://微信支付
                Map<String, String> map = new HashMap<>();
                // The analytics map carries the value SharedUtil returns for the stock id key,
                // plus the price that is still null if the details have not loaded yet.
                map.put("DesignerWorks_id", SharedUtil.get(miniShopStockId));
                map.put("DesignerWorks_price", price);
                MobclickAgent.onEvent(this, "ClickBuy", map);
                // Starts the payment chain; prePaySuccess, getPreInfoSuccess, paySuccess and
                // getPayInfoSuccess each trigger the next step in turn.
                wxPayPre.prePay(1, miniShopStockId);

                break;
            case R.id.work_buy_subscribe://订阅
                subscribePre.subScribe(String.valueOf(userId));
                break;
        }
    }

    /**
     * 获取详情成功  填充内容
     */
    @Override
    public void getDetailSuccess(WorkDetailsBean.DataBean dataBean) {
        //更新 recycle内容
        workBuyListAdapter.setData(dataBean.getGoodsVo());
        // Setting the adapter after setData lets the list bind with the loaded goods on its first
        // layout.
        workBuyRecycle.setAdapter(workBuyListAdapter);
        //头像
        RoundedCornersTransform transform = new RoundedCornersTransform(MyApplication.getApplication(), PhoneInfoUtil.dp2px(8));
        transform.setNeedCorner(true, true, true, true);

        // The avatar is decoded at 72x72 dp with all four corners rounded to 8 dp.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(transform)
                .override(PhoneInfoUtil.dp2px(72), PhoneInfoUtil.dp2px(72));
        Glide.with(MyApplication.getApplication())
                .load(dataBean.getUserInfo().getPubAccountHeadUrl())
                .apply(requestOptions)
                .into(workBuyHead);
        //名字 第一行最多8位
        String name = dataBean.getGoodsVo().getTitle();
        // Titles longer than eight characters spill onto the second line; for "ABCDEFGHIJ" line
        // one shows "ABCDEFGH" and line two shows "IJ" and is made visible.
        if (name.length() > 8) {
            workBuyName1.setText(name.substring(0, 8));
            workBuyName2.setText(name.substring(8, name.length()));
            workBuyName2.setVisibility(View.VISIBLE);
        } else {
            workBuyName1.setText(name);
        }

        //价格
        price = String.valueOf(dataBean.getGoodsVo().getSellPrice());
        // The loading dialog is dismissed here, and also in failed.
        loadingDialog.dismiss();
    }

    /**
     * 预支付接口  成功
     */
    @Override
    public void prePaySuccess() {
        // Second step: after the pre-pay call succeeds, fetch the pre-pay info.
        wxPayPre.getPrePayInfo();
    }

    /**
     * 获取预支付信息成功
     */
    @Override
    public void getPreInfoSuccess(PrePayInfoBean.DataBean dataBean) {
        // The returned pre-pay data is not read; it only triggers the pay request.
        wxPayPre.pay();
    }

    /**
     * 支付接口成功  获取wx支付信息
     */
    @Override
    public void paySuccess(int payOrderId) {
        // The order id from the pay call selects which WeChat payment parameters to fetch.
        wxPayPre.getWxPayInfo(payOrderId);
    }

    /**
     * 获取wx支付信息成功
     */
    @Override
    public void getPayInfoSuccess(WxPayBean.DataBean dataBean) {
        wxPay(dataBean);
    }


    @Override
    public void collectSuccess() {
    }

    @Override
    public void deleteSuccess() {

    }

    /**
     * 订阅结果
     *
     * @param flag 0 表示成功
     */
    @Override
    public void subscribeSuccess(int flag) {
        // Only 0 counts as success; any other flag shows the failure toast and leaves the button
        // clickable so the user can retry.
        if (flag == 0) {
            workBuySubscribe.setText("已订阅");
            workBuySubscribe.setClickable(false);
            ToastUtils.show("订阅成功");
        } else {
            ToastUtils.show("订阅失败");
        }
    }

    /**
     * wx调起
     */
    private void wxPay(WxPayBean.DataBean bean) {
        //判断微信是否安装
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            // Without WeChat installed no request is sent and the chain stops here.
            ToastUtils.show(getString(R.string.WeChat_is_empty));
            return;
        }

        PayReq mPayReq = new PayReq();
        mPayReq.appId = bean.getAppId();
        mPayReq.partnerId = bean.getPartnerId();
        mPayReq.prepayId = bean.getPrepayId();
        // WeChat app payments use this fixed package value; the other fields come from the
        // server's signed order.
        mPayReq.packageValue = "Sign=WXPay";
        mPayReq.nonceStr = bean.getNonceStr();
        mPayReq.timeStamp = bean.getTimeStamp();
        mPayReq.sign = bean.getSign();
        // The payment result is not returned here; this screen learns of it only through
        // DBUtil.PAY_STATUS in onResume.
        MyApplication.mWxApi.sendReq(mPayReq);
    }

    @Override
    public void failed(String msg) {
        // Shared failure path for the detail, payment and subscribe requests, so it also clears
        // the loading dialog.
        loadingDialog.dismiss();
        ToastUtils.show(msg);
    }

    /**
     * 判断触摸点是否在view范围内
     */
    private boolean inRangeOfView(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Edges count as inside: for a view at (100, 200) sized 300 by 400, x from 100 to 400 and
        // y from 200 to 600 pass.
        return !(event.getX() < x) && !(event.getX() >
                (x + view.getWidth())) && !(event.getY() < y) && !(event
                .getY() > (y + view.getHeight()));
    }

    /**
     * 点击屏幕空白区域关闭页面
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch event is checked, so a touch anywhere outside the root frame closes the
        // page.
        if (!inRangeOfView(rootWorkContent, event)) {
            finish();
        }
        // The event is still dispatched after finish so the normal touch handling completes.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 支付完成后返回结果并关闭页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // PAY_STATUS is a static flag shared across the app; it is cleared after handling so a
        // later resume does not report the payment again.
        if (DBUtil.PAY_STATUS) {
            Map<String, String> map = new HashMap<>();
            map.put("DesignerWorks_id", SharedUtil.get(miniShopStockId));
            map.put("DesignerWorks_price", price);
            map.put("DesignerWorks_userid", SharedUtil.get(SharedUtil.MY_USER_ID));
            MobclickAgent.onEvent(this, "PaymentSuc", map);

            // Result code 17 tells the launching screen that the purchase finished.
            setResult(17);
            finish();
            DBUtil.PAY_STATUS = false;
        }


    }
}

/*
 * Shows one product's detail page and lets the user start buying it. initData reads the goodsId
 * extra, asks GoodsDetailPre for the detail and creates the WeChat-pay presenter. The detail
 * presenter answers through getDetailSuccess, which fills the header fields and the vertical list
 * of detail images. Tapping buy calls prePay with the same goodsId, and prePaySuccess then opens
 * ConfirmOrderActivity. Errors reported through failed are shown as a toast. The wxPay helper
 * turns server-issued payment fields into a WeChat PayReq, after first checking that WeChat is
 * installed.
 */
package com.jason.spread.mvp.view.activity.store;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.adapter.GoodsDetailAdapter;
import com.jason.spread.bean.GoodsDetailBean;
import com.jason.spread.bean.PrePayInfoBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.mvp.presenter.GoodsDetailPre;
import com.jason.spread.mvp.presenter.WxPayPre;
import com.jason.spread.mvp.presenter.impl.WxPayPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.GoodsDetailImpl;
import com.jason.spread.mvp.view.impl.WxPayImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class GoodsDetailActivity extends BaseActivity implements GoodsDetailImpl, WxPayImpl {

    @BindView(R.id.root_good_detail)
    RelativeLayout rootGoodDetail;
    @BindView(R.id.goods_detail_head)
    ImageView goodsDetailHead;
    @BindView(R.id.goods_detail_price)
    TextView goodsDetailPrice;
    @BindView(R.id.goods_detail_title)
    TextView goodsDetailTitle;
    @BindView(R.id.goods_detail_num)
    TextView goodsDetailNum;
    @BindView(R.id.goods_detail_params)
    TextView goodsDetailParams;
    @BindView(R.id.goods_detail_recycler)
    RecyclerView goodsDetailRecycler;
    @BindView(R.id.goods_detail_buy)
    TextView goodsDetailBuy;

    /**
     * Created only when still null, so a repeated initData keeps the same presenter.
     */
    private GoodsDetailPre pre;
    private WxPayPreImpl wxPayPre;

    /**
     * Kept so onClick sends prePay the same product id that the detail was loaded for.
     */
    private int goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootGoodDetail).setTitle(this, "商品详情", true);
    }

    @Override
    protected void initData() {
        // A launching intent without the "goodsId" extra yields 0, and that 0 is still sent to the
        // presenter.
        goodsId = getIntent().getIntExtra("goodsId",0);
        if (pre == null) pre = new GoodsDetailPre(this);
        pre.getGoodsDetail(goodsId);
        wxPayPre = new WxPayPre(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        goodsDetailRecycler.setLayoutManager(manager);
        // Turns off the list's own nested scrolling so it moves together with the surrounding
        // page.
        goodsDetailRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * Fills the page from the goods record. The first entry of the head URL list becomes the
     * header image, so that list must hold at least one URL. Sales are shown as 月销 + count + "+",
     * so a count of 120 reads 月销120+.
     */
    private void setData(GoodsDetailBean.DataBean data) {
        GlideUtil.load(data.getGoodsVo().getHeadUrlList().get(0),goodsDetailHead);
        goodsDetailTitle.setText(data.getGoodsVo().getTitle());
        goodsDetailPrice.setText(String.valueOf(data.getGoodsVo().getSellPrice()));
        goodsDetailNum.setText("月销"+data.getGoodsVo().getSellNumber()+"+");

        goodsDetailParams.setText(data.getGoodsVo().getParams());
        // An empty params string hides the row instead of leaving a blank line; any other text
        // shows it.
        goodsDetailParams.setVisibility(data.getGoodsVo().getParams().equals("") ? View.GONE : View.VISIBLE);
        // Each call builds a fresh adapter, which replaces any earlier image list.
        goodsDetailRecycler.setAdapter(new GoodsDetailAdapter(R.layout.item_goods_detail_img,data.getGoodsVo().getPicUrlsList()));
    }

    /**
     * Builds a WeChat PayReq from the server-signed fields and hands it to the shared API held in
     * MyApplication. If WeChat is not installed, it shows a toast and sends nothing. "Sign=WXPay"
     * is the fixed package value the WeChat pay SDK uses for app payments.
     */
    private void wxPay(WxPayBean.DataBean dataBean) {
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.show(getString(R.string.WeChat_is_empty));
            return;
        }
        PayReq request = new PayReq();
        request.appId = dataBean.getAppId();
        request.partnerId = dataBean.getPartnerId();
        request.prepayId= dataBean.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= dataBean.getNonceStr();
        request.timeStamp= dataBean.getTimeStamp();
        request.sign= dataBean.getSign();
        MyApplication.mWxApi.sendReq(request);
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getDetailSuccess(GoodsDetailBean.DataBean data) {
        setData(data);
    }

    @OnClick(R.id.goods_detail_buy)
    public void onClick() {
        // Sends the pre-pay request for this product, with the id passed as a string. Success
        // comes back through prePaySuccess and failure through failed.
        wxPayPre.prePay(1,String.valueOf(goodsId));
    }

    @Override
    public void getPreInfoSuccess(PrePayInfoBean.DataBean data) {

    }

    @Override
    public void getPayInfoSuccess(WxPayBean.DataBean data) {

    }

    @Override
    public void prePaySuccess() {
        // Once the pre-pay step succeeds, opens the confirm-order page without any extras.
        startActivity(new Intent(this,ConfirmOrderActivity.class));
    }

    @Override
    public void paySuccess(int orderId) {

    }

}

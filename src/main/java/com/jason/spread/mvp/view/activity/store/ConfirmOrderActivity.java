/*
 * Loads the address list and the goods summary through two presenters when it starts, then reacts
 * to their callbacks. The address list fills the adapter and picks its first entry. The pay button
 * either places the order or asks again for pay data for an order already placed. When the order
 * id comes back, paySuccess asks for WeChat pay data and getPayInfoSuccess hands a PayReq to the
 * WeChat SDK. The outcome returns through the shared DBUtil.PAY_STATUS flag, which onResume checks
 * when the user comes back from WeChat.
 */
package com.jason.spread.mvp.view.activity.store;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.adapter.ConfirmOrderAddressBean;
import com.jason.spread.bean.PrePayInfoBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.mvp.presenter.ConfirmOrderPre;
import com.jason.spread.mvp.presenter.WxPayPre;
import com.jason.spread.mvp.presenter.impl.ConfirmOrderPreImpl;
import com.jason.spread.mvp.presenter.impl.WxPayPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.ConfirmOrderImpl;
import com.jason.spread.mvp.view.impl.WxPayImpl;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms the order of the goods chosen on the detail screen (preCheckOut): shows the goods, count
 * and total, picks the delivery address (added or edited through AddAddressActivity, which answers
 * 1001), places the order with it and pays it with WeChat; once paid it shows PaySuccessActivity.
 */
public class ConfirmOrderActivity extends BaseActivity implements ConfirmOrderImpl, WxPayImpl {

    /**
     * The adapter was built with this same list object, so the list is refilled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private final List<ConfirmOrderAddressBean.DataBean> addresses = new ArrayList<>();
    private BaseQuickAdapter<ConfirmOrderAddressBean.DataBean, BaseViewHolder> adapter;
    /**
     * The presenters are created in initData, which BaseActivity runs after initView. The click
     * listeners set in initView therefore only reach them once the user taps.
     */
    private ConfirmOrderPreImpl addressPre;
    private WxPayPreImpl wxPayPre;
    private EditText remark;
    /** The chosen address, 0 for none. */
    private int addressId;
    /** The order placed here, 0 until checkOut answers; paying again pays the same order. */
    private int orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(findViewById(R.id.root_confirm_order)).setTitle(this, "确认订单", true);
        remark = findViewById(R.id.confirm_order_remark);
        RecyclerView list = findViewById(R.id.confirm_order_address);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ConfirmOrderAddressBean.DataBean, BaseViewHolder>(R.layout.item_confirm_order_address, addresses) {
            @Override
            protected void convert(BaseViewHolder helper, ConfirmOrderAddressBean.DataBean item) {
                // The filled circle marks the row whose id equals addressId, so changing addressId
                // and redrawing moves the mark.
                helper.setText(R.id.item_address_check, item.getId() == addressId ? "●" : "○")
                        .setText(R.id.item_address_name, item.getUserName() + "  " + item.getMobile() + (item.getDefaultAddress() == 1 ? "  默认" : ""))
                        .setText(R.id.item_address_detail, item.getArea() + " " + item.getAddress())
                        .addOnClickListener(R.id.item_address_edit);
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            addressId = addresses.get(position).getId();
            // Redraws every row so the previous choice loses its mark.
            adapter.notifyDataSetChanged();
        });
        adapter.setOnItemChildClickListener((a, v, position) -> editAddress(addresses.get(position).getId()));
        list.setAdapter(adapter);
        // Id 0 asks AddAddressActivity for a new address rather than an edit.
        findViewById(R.id.confirm_order_add).setOnClickListener(v -> editAddress(0));
        findViewById(R.id.confirm_order_pay).setOnClickListener(v -> {
            // Once an order exists, a second tap pays that same order instead of placing a new
            // one, for example after WeChat was missing or the payment was left unfinished.
            if (orderId != 0) {
                wxPayPre.getWxPayInfo(orderId);
            } else {
                // addressId is still 0 when no address exists, and it is sent as it is.
                wxPayPre.entityPay(addressId, remark.getText().toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
        addressPre = new ConfirmOrderPre(this);
        wxPayPre = new WxPayPre(this);
        addressPre.getAddressList();
        wxPayPre.getPrePayInfo();
    }

    private void editAddress(int id) {
        // Request code 0 is not looked at on return; only the result code decides whether the list
        // reloads.
        startActivityForResult(new Intent(this, AddAddressActivity.class).putExtra("addressId", id), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 means an address was saved, so the list is fetched again. Any other result,
        // including a cancel, leaves the list as it is.
        if (resultCode == 1001) {
            addressPre.getAddressList();
        }
    }

    @Override
    public void getAddressListSuccess(List<ConfirmOrderAddressBean.DataBean> data) {
        addresses.clear();
        addresses.addAll(data);
        // The default address comes first.
        addressId = data.isEmpty() ? 0 : data.get(0).getId();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void paySuccess(int payOrderId) {
        // Stored before asking for pay data, so the pay button can retry this same order.
        orderId = payOrderId;
        wxPayPre.getWxPayInfo(payOrderId);
    }

    @Override
    public void getPayInfoSuccess(WxPayBean.DataBean data) {
        // Stops without sending. orderId is already set, so installing WeChat and tapping pay
        // again reuses the order.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.show(getString(R.string.WeChat_is_empty));
            return;
        }
        PayReq request = new PayReq();
        request.appId = data.getAppId();
        request.partnerId = data.getPartnerId();
        request.prepayId = data.getPrepayId();
        // Fixed value the WeChat SDK expects for app payment.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonceStr();
        request.timeStamp = data.getTimeStamp();
        request.sign = data.getSign();
        // Returns at once. The payment result reaches this screen only through DBUtil.PAY_STATUS
        // when it resumes.
        MyApplication.mWxApi.sendReq(request);
    }

    @Override
    public void prePaySuccess() {
    }

    @Override
    public void getPreInfoSuccess(PrePayInfoBean.DataBean data) {
        ((TextView) findViewById(R.id.confirm_order_goods)).setText(data.getGoodsName() + "  ×" + data.getGoodsNum());
        ((TextView) findViewById(R.id.confirm_order_total)).setText("合计：¥" + data.getTotalPrice());
    }

    @Override
    public void failed(String msg) {
        // Errors from both presenters end here as a toast.
        ToastUtils.show(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before leaving, so one successful payment opens PaySuccessActivity
        // only once. finish removes this screen from the back stack.
        if (DBUtil.PAY_STATUS) {
            DBUtil.PAY_STATUS = false;
            startActivity(new Intent(this, PaySuccessActivity.class));
            finish();
        }
    }
}

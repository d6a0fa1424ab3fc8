/*
 * Shows a seller's total profit and total withdrawn amount, a paged list of sell orders with
 * pull-to-refresh and load-more, and a panel for changing an order's price. Requests go through
 * UserSellPre, and results return through the UserSellImpl callbacks, which update the list, the
 * totals or the panel. The listeners and callbacks share pageNum, haveMore and showChangeView.
 * When pageNum is 0, the next result replaces the list. An empty page stops further loading until
 * a refresh resets haveMore. The withdraw button first asks for the certification state, then
 * opens either the withdrawal screen or the certification screen.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.adapter.UserSellListAdapter;
import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.SellInfoBean;
import com.jason.spread.bean.UserSellListBean;
import com.jason.spread.mvp.presenter.UserSellPre;
import com.jason.spread.mvp.presenter.impl.UserSellPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.UserSellImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class UserSellActivity extends BaseActivity implements UserSellImpl {

    private List<UserSellListBean.DataBean> list = new ArrayList<>();
    private UserSellListAdapter userSellListAdapter;
    /**
     * status -1 is sent unchanged with every list request. pageNum starts at 0, and pageSize asks
     * for 5 orders per page. orderId holds the order last tapped in the list, for a price change.
     */
    private int status = -1, pageNum = 0, pageSize = 5, orderId;
    /**
     * showChangeView tracks whether the price panel is visible. Every toggle flips the flag and
     * sets the visibility from it, so the two stay in step only while nothing else changes the
     * panel.
     */
    private boolean showChangeView = false, haveMore = true;
    private UserSellPreImpl userSellPre;

    @BindView(R.id.user_root_sell)
    RelativeLayout userRootSell;
    @BindView(R.id.user_sell_money_make)
    TextView userSellMoneyMake;
    @BindView(R.id.user_sell_money_disport)
    TextView userSellMoneyDisport;
    @BindView(R.id.user_sell_money_disport_btn)
    TextView userSellMoneyDisportBtn;
    @BindView(R.id.user_sell_recycler)
    RecyclerView userSellRecycler;
    @BindView(R.id.swipe)
    SmartRefreshLayout swipe;
    @BindView(R.id.user_sell_change_price_input)
    EditText userSellChangePriceInput;
    @BindView(R.id.user_sell_change_price_sure)
    TextView userSellChangePriceSure;
    @BindView(R.id.user_sell_change_price)
    LinearLayout userSellChangePrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_sell;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(userRootSell).setTitle(this, "我卖出的", true);

        View rootView = getWindow().getDecorView();//这个Activity的根布局
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                PhoneInfoUtil.getGlobalLayoutListener(rootView, userRootSell));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userSellRecycler.setLayoutManager(layoutManager);

        if (PhoneInfoUtil.isMIUI()) {//是MIUI
            // The cast requires the confirm button's parent to be a LinearLayout. On MIUI its
            // bottom margin is set to 50 dp converted to pixels.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userSellChangePriceSure.getLayoutParams();
            layoutParams.bottomMargin = PhoneInfoUtil.dp2px(50);
            userSellChangePriceSure.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initData() {
        // The presenter is created only once, so a repeated initData call reuses it.
        if (userSellPre == null) {
            userSellPre = new UserSellPre(this);
        }
        // The totals and the first page (pageNum 0) are requested together; each result arrives in
        // its own callback.
        userSellPre.getSellInfo();
        userSellPre.getSellOrderList(status, pageNum, pageSize);

        userSellListAdapter = new UserSellListAdapter(R.layout.item_user_sell_list, list);
        userSellRecycler.setAdapter(userSellListAdapter);
        userSellListAdapter.setUserSellListBtnClick(new UserSellListAdapter.OnUserSellListBtnClick() {
            @Override
            public void onClick(int position, int id) {
                // Remembers the order id for the later price update. Tapping any row toggles the
                // panel, so a second tap hides it again.
                orderId = id;
                showChangeView = !showChangeView;
                userSellChangePrice.setVisibility(showChangeView ? View.VISIBLE : View.GONE);
            }
        });
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 0 and turns load-more back on, so the next result
                // replaces the list.
                pageNum = 0;
                haveMore = true;
                userSellPre.getSellOrderList(status, pageNum, pageSize);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (haveMore) {
                    pageNum++;
                    userSellPre.getSellOrderList(status, pageNum, pageSize);
                } else {
                    // With no more pages, the load-more state is finished after 1000 ms and
                    // flagged as having no more data.
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });
    }

    @Override
    public void getSellInfoSuccess(SellInfoBean.DataBean dataBean) {
        userSellMoneyMake.setText(formatString(dataBean.getTotalProfit()));
        userSellMoneyDisport.setText(formatString(dataBean.getTotalWithdrawalAmount()));
    }

    @Override
    public void getSellOrderListSuccess(List<UserSellListBean.DataBean> dataBeanList) {
        swipe.finishRefresh();
        swipe.finishLoadMore();
        // The list is cleared even when the new page is empty. For example, a refresh that returns
        // 0 orders clears the list, sets haveMore to false and returns.
        if (pageNum == 0) {
            list.clear();
            userSellListAdapter.notifyDataSetChanged();
        }
        if (dataBeanList.size() == 0) {
            // pageNum keeps the value it was incremented to. Load-more will not request again
            // until a refresh resets both values.
            haveMore = false;
            return;
        }
        list.addAll(dataBeanList);
        userSellListAdapter.notifyDataSetChanged();
    }

    @Override
    public void updatePriceSuccess() {
        // Toggles the panel and reloads from page 0 so the new price shows. haveMore is not reset
        // here.
        showChangeView = !showChangeView;
        userSellChangePrice.setVisibility(showChangeView ? View.VISIBLE : View.GONE);
        pageNum = 0;
        userSellPre.getSellOrderList(status, 0, pageSize);
    }

    @Override
    public void getIsCertification(CertificationBean.DataBean dataBean) {
        // The step-3 flag is stored as its text form, "true" or "false", under IS_REAL_NAME.
        SharedUtil.set(SharedUtil.IS_REAL_NAME, dataBean.isStep3().toString());
        if (dataBean.isStep3()) {
            // Uses request code 0. onActivityResult reloads the totals for any result, not only
            // this one.
            startActivityForResult(new Intent(this, UserSellDepositActivity.class), 0);
        } else {
            startActivity(new Intent(this, DepositCertificationActivity.class));
        }
    }

    @Override
    public void failed(String msg) {
        // A failed load-more steps the page counter back so the same page is requested again.
        if (swipe.isLoading() && pageNum > 0) {
            pageNum--;
        }
        swipe.finishRefresh();
        swipe.finishLoadMore();
        ToastUtils.show(msg);
    }

    @OnClick({R.id.user_sell_money_disport_btn, R.id.user_sell_change_other, R.id.user_sell_change_price_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_sell_change_other:
                showChangeView = !showChangeView;
                userSellChangePrice.setVisibility(showChangeView ? View.VISIBLE : View.GONE);
                break;
            case R.id.user_sell_money_disport_btn:
                userSellPre.getCertification();
                break;
            case R.id.user_sell_change_price_sure:
                // Empty or whitespace-only input stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(userSellChangePriceInput.getText().toString().trim())) {
                    ToastUtils.show("请输入要修改的价格");
                    return;
                }
                //隐藏软键盘
                PhoneInfoUtil.hideKeyBoard(this, userRootSell);
                // The trimmed text is sent as the new price for the orderId taken from the last
                // row tapped.
                userSellPre.updatePrice(orderId, userSellChangePriceInput.getText().toString().trim());
                break;
        }
    }

    /**
     * Adds thousands grouping to the whole part and keeps the fraction digits exactly as
     * String.valueOf printed them. The input text must contain a '.' for the split to work.
     */
    private String formatString(double money) {
        String temp = String.valueOf(money);
        int index = temp.indexOf(".");
        String integerPart = temp.substring(0, index);
        String fractionPart = temp.substring(index + 1);
        // The pattern ends with '.', so the decimal separator is always printed, even for a whole
        // number. The original fraction digits are then appended. Examples: 12345.6 splits into
        // "12345" and "6", giving "12,345." + "6" = "12,345.6"; 5.0 gives "5.0". The grouping and
        // separator characters follow the default locale.
        DecimalFormat df = new DecimalFormat("#,###.");
        return df.format(Double.parseDouble(integerPart)) + fractionPart;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the totals after any started screen returns, whatever the request code or result
        // code.
        userSellPre.getSellInfo();
    }
}

/*
 * Shows the current user's purchased orders as a paged list, filtered by a row of status tabs.
 * initView wires the tabs, the order list buttons and the refresh and load-more handlers, and
 * initData creates the presenter and asks for page 0. The presenter answers through
 * getUserBuyListSuccess, getPayInfoSuccess, confirmTheGoodsSuccess or failed. status, pageNum and
 * haveMore are shared by every handler: each path that restarts the list sets pageNum to 0 first,
 * because getUserBuyListSuccess replaces the rows on page 0 and appends on any later page. Coming
 * back from a payment, through the DBUtil flag in onResume or an OnOrderPayEvent, reloads the
 * first page.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.adapter.UserBuyListAdapter;
import com.jason.spread.adapter.UserBuyNavigationAdapter;
import com.jason.spread.bean.UserBuyListBean;
import com.jason.spread.bean.UserBuyNavigationBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.event.OnOrderPayEvent;
import com.jason.spread.mvp.presenter.UserBuyListPre;
import com.jason.spread.mvp.presenter.impl.UserBuyListPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.UserBuyListImpl;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我买到的
 */
public class UserBuyActivity extends BaseActivity implements UserBuyListImpl {

    @BindView(R.id.user_buy_search)
    TextView userBuySearch;
    @BindView(R.id.user_buy_navigation)
    RecyclerView userBuyNavigationRecycler;
    @BindView(R.id.root_user_buy)
    LinearLayout rootUserBuy;
    @BindView(R.id.user_buy_list)
    RecyclerView userBuyListRecycler;
    @BindView(R.id.swipe)
    SmartRefreshLayout swipe;

    /**
     * The adapter holds this same list instance, so tab selection is changed in place and then
     * announced with notifyDataSetChanged.
     */
    private final List<UserBuyNavigationBean> navigationList = new ArrayList<>();
    private UserBuyNavigationAdapter userBuyNavigationAdapter;
    private UserBuyListAdapter userBuyListAdapter;
    /**
     * Assigned only in initData, yet every listener set up in initView calls it, so it must exist
     * before the user can tap or swipe.
     */
    private UserBuyListPreImpl userBuyListPre;
    /**
     * Backing list of UserBuyListAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing it.
     */
    private List<UserBuyListBean.DataBean> listData = new ArrayList<>();
    /**
     * Status filter sent with each list request; -1 matches the first tab, and the other tabs
     * supply 0, 2 and 3.
     */
    private int status = -1;
    /**
     * Zero-based page index; after the first page and two load-mores it is 2.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Becomes false once a page comes back empty; load-more then only closes its spinner and sends
     * no request.
     */
    private boolean haveMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_buy;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootUserBuy).setTitle(this, "我买到的", true);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Each tab holds a label, its selected flag and its status code; only the first starts
        // selected, matching the initial status of -1.
        navigationList.add(new UserBuyNavigationBean("全部", true, -1));
        navigationList.add(new UserBuyNavigationBean("待付款", false, 0));
        navigationList.add(new UserBuyNavigationBean("待发货", false, 2));
        navigationList.add(new UserBuyNavigationBean("待收货", false, 3));

        userBuyNavigationAdapter = new UserBuyNavigationAdapter(R.layout.item_user_buy_navigation, navigationList, this);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        manager.setAlignItems(AlignItems.FLEX_START);
        userBuyNavigationRecycler.setLayoutManager(manager);
        userBuyNavigationRecycler.setAdapter(userBuyNavigationAdapter);
        userBuyNavigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // All tabs are cleared before the tapped one is set, so exactly one tab is marked
                // selected.
                for (UserBuyNavigationBean bean : navigationList) {
                    bean.setSelect(false);
                }
                navigationList.get(position).setSelect(true);
                userBuyNavigationAdapter.notifyDataSetChanged();
                // Switching tabs restarts paging: with pageNum back at 0, the reply replaces the
                // old tab's rows instead of being appended to them.
                pageNum = 0;
                haveMore = true;
                status = navigationList.get(position).getStatus();
                userBuyListPre.getUserBuyList(status, pageNum, pageSize);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userBuyListRecycler.setLayoutManager(linearLayoutManager);
        userBuyListAdapter = new UserBuyListAdapter(R.layout.item_user_buy_list, listData);
        userBuyListRecycler.setAdapter(userBuyListAdapter);
        userBuyListAdapter.setOnUserBuyListBtnClick(new UserBuyListAdapter.OnUserBuyListBtnClick() {
            @Override
            public void onClick( int action, int orderId) {
                // Action 0 fetches payment parameters and action 3 confirms receipt; any other
                // action code is ignored here.
                if (action == 0) {
                    userBuyListPre.getPayInfo(orderId);
                }

                if (action == 3) {
                    userBuyListPre.confirmTheGoods(orderId);
                }
            }
        });

        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page of the current tab and allows load-more
                // again.
                pageNum = 0;
                haveMore = true;
                userBuyListPre.getUserBuyList(status, pageNum, pageSize);
            }
        });

        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (haveMore) {
                    // The page is advanced before the request; failed steps it back if the request
                    // does not succeed.
                    pageNum += 1;
                    userBuyListPre.getUserBuyList(status, pageNum, pageSize);
                } else {
                    // Ends the load-more animation after 1000 ms, marked successful with no more
                    // data, without a network call.
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });

    }

    @Override
    protected void initData() {
        if (userBuyListPre == null) {
            userBuyListPre = new UserBuyListPre(this);
        }

        userBuyListPre.getUserBuyList(status, pageNum, pageSize);
    }

    @Override
    public void getUserBuyListSuccess(List<UserBuyListBean.DataBean> data) {
        // Both are finished because this reply may answer either a refresh or a load-more.
        swipe.finishRefresh();
        swipe.finishLoadMore();

        // On page 0 the old rows are dropped first; for example, a tab switch shows only the new
        // tab's orders.
        if (pageNum == 0) {
            listData.clear();
            userBuyListAdapter.notifyDataSetChanged();
        }

        // An empty page marks the end of the data and leaves the list unchanged; on page 0 this
        // leaves the list empty.
        if (data.size() == 0) {
            haveMore = false;
            return;
        }

        listData.addAll(data);
        userBuyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPayInfoSuccess(WxPayBean.DataBean data) {
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.show(getString(R.string.WeChat_is_empty));
            return;
        }

        PayReq request = new PayReq();
        request.appId = data.getAppId();
        request.partnerId = data.getPartnerId();
        request.prepayId = data.getPrepayId();
        // Fixed package value that the WeChat Pay SDK expects for app payments; the other fields
        // come straight from the server's prepay data.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonceStr();
        request.timeStamp = data.getTimeStamp();
        request.sign = data.getSign();
        // Hands the request to WeChat; nothing comes back here, and the list is reloaded later
        // through onResume or the order-pay event.
        MyApplication.mWxApi.sendReq(request);
    }

    @Override
    public void confirmTheGoodsSuccess() {
        // Reloads the first page of the current tab so the confirmed order shows its new state.
        pageNum = 0;
        userBuyListPre.getUserBuyList(status, 0, pageSize);
    }

    @Override
    public void failed(String error) {
        // Only a failed load-more undoes the page step, so the next load-more retries the same
        // page; for example, a failure at page 3 returns pageNum to 2.
        if (swipe.isLoading() && pageNum > 0) {
            pageNum -= 1;
        }
        swipe.finishRefresh();
        swipe.finishLoadMore();
        ToastUtils.show(error);
    }

    @OnClick({R.id.user_buy_search})
    void onClick() {
        startActivity(new Intent(this, UserBuySearchActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one payment triggers only one reload.
        if (DBUtil.PAY_STATUS) {
            DBUtil.PAY_STATUS = false;
            pageNum = 0;
            userBuyListPre.getUserBuyList(status, 0, pageSize);
        }
    }

    @Subscribe
    public void onOrderPayEvent(OnOrderPayEvent event) {
        pageNum = 0;
        userBuyListPre.getUserBuyList(status, pageNum, pageSize);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching this activity once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

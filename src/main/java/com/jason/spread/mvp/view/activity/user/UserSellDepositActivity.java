/*
 * Shows a seller's earnings summary and a paged withdrawal history, and opens the withdrawal
 * request screen. initView sets up the title, the list, and the pull-to-refresh and load-more
 * handlers. initData creates the presenter and asks for the summary and for page 0. The presenter
 * answers through getDepositInfoSuccess, getDepositListSuccess or failed. The page number, the
 * more-pages flag and the row list are shared between the swipe handlers and those callbacks.
 * Coming back from the request screen reloads only the summary.
 */
package com.jason.spread.mvp.view.activity.user;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jason.spread.R;
import com.jason.spread.adapter.UserSellDepositHistoryAdapter;
import com.jason.spread.bean.SellInfoBean;
import com.jason.spread.bean.UserSellBillBean;
import com.jason.spread.mvp.presenter.UserSellDepositHistoryPre;
import com.jason.spread.mvp.presenter.impl.UserSellDepositHistoryPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.UserSellDepositHistoryImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserSellDepositActivity extends BaseActivity implements UserSellDepositHistoryImpl {

    @BindView(R.id.user_sell_deposit_num)
    TextView userSellDepositNum;
    @BindView(R.id.user_sell_deposit_not_money)
    TextView userSellDepositNotMoney;
    @BindView(R.id.user_sell_deposit_already_earnings)
    TextView userSellDepositAlreadyEarnings;
    @BindView(R.id.user_sell_deposit_history_list)
    RecyclerView userSellDepositHistoryRecycler;
    @BindView(R.id.user_sell_deposit_history)
    LinearLayout userSellDepositHistory;
    @BindView(R.id.user_sell_deposit_btn)
    TextView userSellDepositBtn;
    @BindView(R.id.root_user_sell_deposit)
    RelativeLayout rootUserSellDeposit;
    @BindView(R.id.swipe)
    SmartRefreshLayout swipe;

    /**
     * Assigned in initData; the swipe handlers and onActivityResult all call through it.
     */
    private UserSellDepositHistoryPreImpl historyPre;
    private UserSellDepositHistoryAdapter userSellDepositHistoryAdapter;

    /**
     * Backing rows for the adapter; it is only cleared and appended to, never reassigned, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<UserSellBillBean.DataBean> list=new ArrayList<>();
    /**
     * Zero-based page index: refresh resets it to 0, load-more adds one, and a failed load-more
     * subtracts one.
     */
    private int pageNum=0;
    private int pageSize=10;
    /**
     * Becomes false when a page comes back empty; only a refresh sets it true again.
     */
    private boolean haveMore=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_buy_deposit;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootUserSellDeposit).setTitle(this, "提现", true);

        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        userSellDepositHistoryRecycler.setLayoutManager(manager);

        userSellDepositHistoryAdapter=new UserSellDepositHistoryAdapter(R.layout.item_user_sell_bill_list,list);
        userSellDepositHistoryRecycler.setAdapter(userSellDepositHistoryAdapter);

        //刷新
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 0 makes getDepositListSuccess clear the old rows before
                // adding the new page.
                pageNum=0;
                haveMore=true;
                historyPre.getDepositList(pageNum,pageSize);
            }
        });

        //加载更多
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When no more pages are expected, no request is sent; finishLoadMore(1000, true,
                // true) ends the spinner after 1000 ms, marked successful and with no more data.
                if(haveMore) {
                    pageNum++;
                    historyPre.getDepositList(pageNum,pageSize);
                }else {
                    //没有更多
                    refreshLayout.finishLoadMore(1000,true,true);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Reuses an existing presenter if initData runs again.
        if(historyPre==null) {
            historyPre=new UserSellDepositHistoryPre(this);
        }
        historyPre.getDepositInfo();
        historyPre.getDepositList(pageNum,pageSize);
    }

    @Override
    public void getDepositInfoSuccess(SellInfoBean.DataBean data) {
        //总收益
        userSellDepositNum.setText(String.valueOf(data.getTotalRevenue()));
        //未提现
        userSellDepositNotMoney.setText(String.valueOf(data.getAmountNotWithdrawn()));
        //审核中
        userSellDepositAlreadyEarnings.setText(String.valueOf(data.getWithdrawTheAmountUnderReview()));
    }

    @Override
    public void getDepositListSuccess(List<UserSellBillBean.DataBean> list) {
        // Both indicators are stopped whichever gesture started the load.
        swipe.finishRefresh();
        swipe.finishLoadMore();
        // Page 0 is either the first load or a refresh, so the old rows are dropped before the new
        // ones are added.
        if(pageNum==0){
            this.list.clear();
            userSellDepositHistoryAdapter.notifyDataSetChanged();

        }

        // An empty page ends paging without changing the list. For example, if page 2 returns no
        // rows, haveMore becomes false and later pulls only close the spinner; on page 0 the list
        // simply stays empty.
        if(list.size()==0) {
            this.haveMore=false;
            return;
        }
        // A short page is still appended and does not stop paging. For example, 7 rows on page 1
        // are added, and the next pull asks for page 2.
        this.list.addAll(list);
        userSellDepositHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String error) {
        // Undoes the page increment only for a failed load-more, so the next pull retries the same
        // page. For example, if page 3 fails, pageNum goes back to 2 and the next pull asks for 3
        // again. A failed refresh leaves pageNum at 0.
        if(swipe.isLoading() && pageNum>0) {
            pageNum--;
        }
        swipe.finishRefresh(false);
        swipe.finishLoadMore(false);
        ToastUtils.show(error);
    }

    @OnClick(R.id.user_sell_deposit_btn)
    public void onClick() {
        // Request code 0; onActivityResult does not check it.
        startActivityForResult(new Intent(this,UserSellDepositRequestActivity.class),0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the summary for any request or result code; the history list is left as it is.
        super.onActivityResult(requestCode, resultCode, data);
        //刷新余额
        historyPre.getDepositInfo();
    }
}

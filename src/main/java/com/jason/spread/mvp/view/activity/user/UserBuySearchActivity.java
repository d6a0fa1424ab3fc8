/*
 * Searches the user's purchased orders by goods name and shows the paged results with the same
 * order adapter and buttons as UserBuyActivity. The list is loaded by getData, which posts
 * straight to "dealOrder/getOrderByGoodsName" and parses the reply with Gson. The presenter is
 * used only for payment info and confirming receipt, which is why getUserBuyListSuccess is empty.
 * A search starts on the keyboard's search action with a non-blank keyword. Refresh, load-more and
 * the reload after payment all reuse keyword, pageNum and haveMore.
 */
package com.jason.spread.mvp.view.activity.user;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.adapter.UserBuyListAdapter;
import com.jason.spread.bean.UserBuyListBean;
import com.jason.spread.bean.WxPayBean;
import com.jason.spread.event.OnOrderPayEvent;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.presenter.UserBuyListPre;
import com.jason.spread.mvp.presenter.impl.UserBuyListPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.UserBuyListImpl;
import com.jason.spread.utils.net.BaseRequest;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我买到的-搜索
 */
public class UserBuySearchActivity extends BaseActivity implements UserBuyListImpl, TextView.OnEditorActionListener {

    @BindView(R.id.user_buy_search)
    EditText userBuySearch;
    @BindView(R.id.user_buy_list)
    RecyclerView userBuyListRecycler;
    @BindView(R.id.swipe)
    SmartRefreshLayout swipe;
    @BindView(R.id.root_user_buy_search)
    LinearLayout rootUserBuySearch;

    private UserBuyListAdapter userBuyListAdapter;
    private UserBuyListPreImpl userBuyListPre;
    /**
     * Set only on the keyboard search action; refresh and load-more resend the last keyword that
     * was submitted.
     */
    private String keyword;
    /**
     * Zero-based page index, starting at 0.
     */
    private int pageNum;
    private int pageSize = 10;
    /**
     * Backing list of the adapter, cleared and refilled in place.
     */
    private List<UserBuyListBean.DataBean> list = new ArrayList<>();
    private boolean haveMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_buy_search;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootUserBuySearch).setTitle(this, "搜索订单", true);
        // Keyboard actions are routed to onEditorAction, which starts the search.
        userBuySearch.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userBuyListRecycler.setLayoutManager(linearLayoutManager);
        userBuyListAdapter = new UserBuyListAdapter(R.layout.item_user_buy_list, list);
        userBuyListRecycler.setAdapter(userBuyListAdapter);

        userBuyListAdapter.setOnUserBuyListBtnClick(new UserBuyListAdapter.OnUserBuyListBtnClick() {
            @Override
            public void onClick( int action, int orderId) {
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
                pageNum = 0;
                haveMore = true;
                getData();
            }
        });

        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (haveMore) {
                    pageNum += 1;
                    getData();
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });

        // Created at the end of initData; the order buttons use it for payment and confirmation.
        if (userBuyListPre == null) {
            userBuyListPre = new UserBuyListPre(this);
        }

    }

    private void getData(){
        // Sends the goods name, page index and page size, all as strings.
        HashMap<String,String> map = new HashMap<>();
        map.put("goodsName",keyword);
        map.put("pageNum",String.valueOf(pageNum));
        map.put("pageSize",String.valueOf(pageSize));
        BaseRequest.post(map, "dealOrder/getOrderByGoodsName", new ObjectListener() {
            @Override
            public void success(Object response) {
                UserBuyListBean bean = new Gson().fromJson(response.toString(),UserBuyListBean.class);
                // An error field of "200" means success; any other value only shows the server's
                // message.
                if (bean.getError().equals("200")){
                    swipe.finishRefresh();
                    swipe.finishLoadMore();

                    // Same rule as UserBuyActivity: page 0 replaces the rows and later pages are
                    // appended.
                    if (pageNum == 0){
                        list.clear();
                        userBuyListAdapter.notifyDataSetChanged();
                    }

                    // An empty page stops further load-more requests until the next refresh or new
                    // search.
                    if (bean.getData().size() == 0){
                        haveMore = false;
                        return;
                    }

                    list.addAll(bean.getData());
                    userBuyListAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.show(bean.getMessage());
                }
            }

            @Override
            public void failed(String error) {
                // Both spinners are closed and marked as failed.
                swipe.finishRefresh(false);
                swipe.finishLoadMore(false);
                // Undoes the load-more step so the same page is retried; on a refresh pageNum is
                // already 0 and stays there.
                if (pageNum > 0) {
                    pageNum -= 1;
                }
                ToastUtils.show(error);
            }
        });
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
        request.prepayId= data.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr= data.getNonceStr();
        request.timeStamp= data.getTimeStamp();
        request.sign= data.getSign();
        MyApplication.mWxApi.sendReq(request);
    }

    @Override
    public void confirmTheGoodsSuccess() {
        // Reloads the first page for the same keyword so the confirmed order shows its new state.
        pageNum = 0;
        getData();
    }

    @Override
    public void failed(String error) {
        // Reports only presenter errors from payment and confirmation; list errors are handled in
        // getData's own listener.
        ToastUtils.show(error);
    }

    @Override
    public void getUserBuyListSuccess(List<UserBuyListBean.DataBean> data) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; other editor actions pass through untouched.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            keyword = userBuySearch.getText().toString().trim();
            // The text is trimmed first, so input made only of spaces is rejected with a prompt.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.show(getString(R.string.please_input_key_word));
            } else {
                PhoneInfoUtil.hideKeyBoard(UserBuySearchActivity.this, userBuySearch);
                // a new search starts again from the first page
                pageNum = 0;
                haveMore = true;
                getData();
            }
        }

        // Returning false leaves the action unconsumed, so the editor still does its default
        // handling.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DBUtil.PAY_STATUS) {
            DBUtil.PAY_STATUS = false;
            // Clearing the flag here would hide it from UserBuyActivity's onResume, so the event
            // tells that screen to reload as well.
            EventBus.getDefault().post(new OnOrderPayEvent());
            pageNum = 0;
            getData();
        }
    }
}

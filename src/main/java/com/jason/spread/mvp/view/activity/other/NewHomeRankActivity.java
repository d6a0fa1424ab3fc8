/*
 * Ranking screen with three lists fed by the NewPre presenter: a looping cover-flow of top
 * designers, a horizontal paged designer list from getDesignerJapanList, and a vertical paged
 * activity list. initView wires adapters, click handlers and refresh listeners, then calls
 * initData to request the first page of each list. Results come back through the NewImpl
 * callbacks, which fill the lists the adapters hold and notify them. Each paged list has its own
 * page counter and total page count, shared by its refresh and load-more listeners and its success
 * callback. Tapping a designer opens DesignerActivity; tapping an activity opens
 * ActiveDetailActivity.
 */
package com.jason.spread.mvp.view.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.spread.R;
import com.jason.spread.adapter.HomeDesignAdapter;
import com.jason.spread.adapter.HomeJapanAdapter;
import com.jason.spread.adapter.HomeRecommendedAdapter;
import com.jason.spread.bean.DesignerListBean;
import com.jason.spread.bean.HomeDesignBean;
import com.jason.spread.custom.RecyclerCoverFlow;
import com.jason.spread.mvp.presenter.NewPre;
import com.jason.spread.mvp.presenter.impl.NewPreImpl;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.impl.NewImpl;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewHomeRankActivity extends FragmentActivity implements NewImpl {

    @BindView(R.id.home_recommended_recycler)
    RecyclerCoverFlow homeRecommendedRecycler;
    @BindView(R.id.home_rank_close)
    ImageView homeRankClose;
    @BindView(R.id.home_japan_recycler)
    RecyclerView homeJapanRecycler;
    @BindView(R.id.home_design_active)
    RecyclerView homeDesignActiveRecycler;
    @BindView(R.id.swipe_parent)
    SmartRefreshLayout swipeParent;
    @BindView(R.id.home_japan_swipe)
    SmartRefreshHorizontal japanSwipe;

    private HomeRecommendedAdapter recommendedAdapter;
    private HomeJapanAdapter japanAdapter;
    private HomeDesignAdapter designAdapter;
    /**
     * Created in initData; every refresh and load-more listener calls it, so initData must run
     * before any gesture fires.
     */
    private NewPreImpl newPre;

    //活动
    private int activeCurrentPageNum = 0;
    /**
     * Page numbers start at 0, so valid pages run from 0 to activeTotalPage - 1; the total stays 0
     * until the first response.
     */
    private int activeTotalPage = 0;
    private int activePageSize = 10;
    /**
     * This same list instance is handed to designAdapter and is only cleared and appended to, so
     * the adapter always sees current data.
     */
    private List<HomeDesignBean.DataBean.ResultListBean> activeList = new ArrayList<>();

    private int japanCurrentPageNum = 0;
    private int japanTotalPage = 0;
    private int japanPageSize = 10;
    /**
     * topList and japanList are likewise owned by their adapters, and click handlers index into
     * them by adapter position.
     */
    private List<DesignerListBean.DataBean.ResultListBean> topList = new ArrayList<>();
    private List<DesignerListBean.DataBean.ResultListBean> japanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home_rank);
        // Binding must come before initView, which dereferences every bound view.
        ButterKnife.bind(this);
        PhoneInfoUtil.transparencyBar(this);
        initView();
    }

    private void initView() {
        homeRecommendedRecycler.setLoop();
        recommendedAdapter = new HomeRecommendedAdapter(R.layout.item_home_recommended, topList);
        homeRecommendedRecycler.setAdapter(recommendedAdapter);
        recommendedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes topList directly, which matches the adapter because the
                // adapter was built on this same list.
                startActivity(new Intent(NewHomeRankActivity.this, DesignerActivity.class)
                .putExtra("userID", topList.get(position).getUserId()));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeJapanRecycler.setLayoutManager(linearLayoutManager);
        japanAdapter = new HomeJapanAdapter(R.layout.item_home_japan, japanList, this);
        japanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(NewHomeRankActivity.this, DesignerActivity.class)
                        .putExtra("userID", japanList.get(position).getUserId()));
            }
        });
        homeJapanRecycler.setAdapter(japanAdapter);

        japanSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 0 makes getDesignerJapanSuccess clear the old items before
                // adding the fresh page.
                japanCurrentPageNum = 0;
                newPre.getDesignerJapanList(japanCurrentPageNum, japanPageSize);
            }
        });
        japanSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with japanTotalPage 3 and current page 1, 1 < 2 so page 2 is requested;
                // at page 2 the check fails. Before any response the total is 0, so 0 < -1 fails
                // and nothing is requested.
                if (japanCurrentPageNum < japanTotalPage - 1) {
                    japanCurrentPageNum ++;
                    newPre.getDesignerJapanList(japanCurrentPageNum, japanPageSize);
                } else {
                    // Finishes the footer after 1000 ms as successful with no more data, so
                    // further load-more attempts stop.
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });

        LinearLayoutManager activeLayoutManager = new LinearLayoutManager(this);
        activeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeDesignActiveRecycler.setLayoutManager(activeLayoutManager);
        // Nested scrolling is turned off so the activity list's scrolling is not passed as nested
        // scrolling to the enclosing refresh layout.
        homeDesignActiveRecycler.setNestedScrollingEnabled(false);
        designAdapter = new HomeDesignAdapter(R.layout.item_home_design, activeList);
        homeDesignActiveRecycler.setAdapter(designAdapter);
        designAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(NewHomeRankActivity.this, ActiveDetailActivity.class)
                        .putExtra("activeId", activeList.get(position).getId()));
            }
        });
        // Fully qualified listener types are needed because swipeParent comes from the
        // com.scwang.smart package, while the imported listeners belong to com.scwang.smartrefresh
        // and serve japanSwipe.
        swipeParent.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                activeCurrentPageNum = 0;
                newPre.getActiveList(activeCurrentPageNum, activePageSize);
            }
        });
        swipeParent.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Same last-page guard as the designer list, using the activity counters.
                if (activeCurrentPageNum < activeTotalPage - 1) {
                    activeCurrentPageNum++;
                    newPre.getActiveList(activeCurrentPageNum, activePageSize);
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });
        // Called last so that all adapters exist before any response arrives.
        initData();
    }

    /**
     * Requests first pages using the counters, which are 0 at start; the top designer list always
     * asks for page 0 with size 10 and has no paging.
     */
    private void initData() {
        if (newPre == null) {
            newPre = new NewPre(this);
        }
        //活动
        newPre.getActiveList(activeCurrentPageNum, activePageSize);
        //获取设计师列表
        newPre.getDesignerTopList(0, 10);
        //获取日本设计师
        newPre.getDesignerJapanList(japanCurrentPageNum, japanPageSize);
    }

    @OnClick(R.id.home_rank_close)
    public void onClick() {
        finish();
    }

    @Override
    public void getDesignActiveSuccess(HomeDesignBean.DataBean data) {
        // Both finish calls run whichever gesture started the request, so refresh and load-more
        // indicators both stop.
        swipeParent.finishRefresh();
        swipeParent.finishLoadMore();
        activeTotalPage = data.getTotalPage();
        // Page 0 means a first load or a refresh, so old items are dropped; later pages append.
        // Example: after three pages of 10, a refresh clears all 30 items and shows the new 10.
        if (activeCurrentPageNum == 0) {
            if (activeList.size() > 0) {
                activeList.clear();
            }
        }
        activeList.addAll(data.getResultList());
        designAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDesignerTopSuccess(DesignerListBean.DataBean data) {
        // Items are appended without clearing; this list is requested once, from initData.
        topList.addAll(data.getResultList());
        recommendedAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDesignerJapanSuccess(DesignerListBean.DataBean data) {
        japanSwipe.finishRefresh();
        japanSwipe.finishLoadMore();
        japanTotalPage = data.getTotalPage();
        if (japanCurrentPageNum == 0) {
            if (japanList.size() > 0) {
                japanList.clear();
            }
        }
        japanList.addAll(data.getResultList());
        japanAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps that list's page back so the same page is requested again.
        if (japanSwipe.isLoading() && japanCurrentPageNum > 0) {
            japanCurrentPageNum--;
        }
        if (swipeParent.isLoading() && activeCurrentPageNum > 0) {
            activeCurrentPageNum--;
        }
        // Every indicator on both layouts is stopped, because the failure callback does not say
        // which request failed.
        japanSwipe.finishRefresh();
        japanSwipe.finishLoadMore();
        swipeParent.finishRefresh();
        swipeParent.finishLoadMore();
    }
}

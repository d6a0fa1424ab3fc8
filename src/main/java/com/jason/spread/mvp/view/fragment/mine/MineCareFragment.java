/*
 * Shows a paged, pull-to-refresh list of the users the current user follows. The first visible
 * hint creates MinePre and loads page 0. Pull-to-refresh resets to page 0, and load-more advances
 * one page while pages remain. getCareSuccess replaces the list for page 0 and appends for later
 * pages, while failed steps the page counter back after a failed load-more. The fragment registers
 * with EventBus in onCreateView and unregisters in onDestroy; the two subscribed events each
 * reload page 0.
 */
package com.jason.spread.mvp.view.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.spread.R;
import com.jason.spread.adapter.MIneCareAdapter;
import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.MineCareBean;
import com.jason.spread.bean.MineQaBean;
import com.jason.spread.event.ReFreshCornerEvent;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.mvp.presenter.MinePre;
import com.jason.spread.mvp.presenter.impl.MinePreImpl;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.impl.MineImpl;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineCareFragment extends Fragment implements MineImpl {

    @BindView(R.id.mine_care_recycle)
    RecyclerView mineCareRecycle;
    Unbinder unbinder;
    @BindView(R.id.mine_care_swipe)
    SmartRefreshLayout swipe;

    private MinePreImpl minePre;

    private MIneCareAdapter mineCareAdapter;

    /**
     * Ensures that only the first visible hint triggers the initial load.
     */
    private boolean isFirst = true;
    private boolean isRefresh = false;
    private List<MineCareBean.DataBean.ResultListBean> careList = new ArrayList<>();
    /**
     * carePageNum is zero-based; careTotalPage comes from the last successful reply.
     */
    private int carePageNum = 0,careTotalPage = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_care, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The check avoids registering twice when the view is created again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Later visible hints do nothing, so returning to this tab does not reload it.
        if(isVisibleToUser&&isFirst){
            isFirst = false;
            initData();
        }
    }

    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mineCareRecycle.setLayoutManager(manager);
        mineCareAdapter = new MIneCareAdapter(R.layout.item_mine_care, careList);
        mineCareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only entries flagged as designers open a profile; taps on other users are
                // ignored.
                if(careList.get(position).isDesigner())
                    startActivity(new Intent(getActivity(), DesignerActivity.class)
                            .putExtra("userID",careList.get(position).getUserId()));
            }
        });

        mineCareRecycle.setAdapter(mineCareAdapter);

        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                carePageNum = 0;
                minePre.getCare(carePageNum);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With careTotalPage 3, pages 0 to 2 exist: at page 1 the check 1 < 2 passes and
                // page 2 is requested; at page 2 it fails, and the footer finishes after 1000 ms,
                // marked successful with no more data.
                if(carePageNum < careTotalPage -1){
                    carePageNum++;
                    minePre.getCare(carePageNum);
                }else {
                    refreshLayout.finishLoadMore(1000,true,true);
                }
            }
        });

    }

    private void initData() {
        // The presenter is created lazily here and in the event handlers, whichever runs first.
        if (minePre == null)
            minePre = new MinePre(this);
        minePre.getCare(carePageNum);
    }


    @Override
    public void getCornerListSuccess(CornerListBean.DataBean dataBean) {

    }

    @Override
    public void getCareSuccess(MineCareBean.DataBean dataBean) {
        // Both indicators are finished, since the reply does not say whether a refresh or a
        // load-more requested it.
        swipe.finishRefresh();
        swipe.finishLoadMore();
        careTotalPage = dataBean.getTotalPage();
        // Page 0 replaces the list and later pages append: a 10-item list plus a page 1 of 10
        // gives 20 rows.
        if(carePageNum == 0 && careList.size()>0)
            careList.clear();
        careList.addAll(dataBean.getResultList());
        // careList is the adapter's own list, so this call mainly triggers a full rebind.
        mineCareAdapter.setNewData(careList);
    }

    @Override
    public void getQaListSuccess(MineQaBean.DataBean dataBean) {

    }

    @Override
    public void admireSuccess() {

    }

    @Override
    public void getChaListSuccess(ChaListBean.DataBean dataBean) {

    }

    @Override
    public void getCollectListSuccess(CollectBean.DataBean dataBean) {

    }

    @Subscribe
    public void onRefreshCornerEvent(ReFreshCornerEvent event){
        if (minePre == null)
            minePre = new MinePre(this);
        // Resetting the page counter makes the next reply replace the list instead of appending to
        // it.
        carePageNum = 0;
        minePre.getCare(0);
    }

    @Subscribe
    public void onUserInfoChangeMessageEvent(UserInfoChangeEvent event) {
        if (minePre == null)
            minePre = new MinePre(this);
        carePageNum = 0;
        minePre.getCare(0);
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps the page counter back so the same page is requested again.
        if (swipe.isLoading() && carePageNum > 0) {
            carePageNum--;
        }
        // Passing false marks whichever operation was running as failed.
        swipe.finishLoadMore(false);
        swipe.finishRefresh(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released in onDestroy, so the view fields stay set between onDestroyView
        // and this call.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}

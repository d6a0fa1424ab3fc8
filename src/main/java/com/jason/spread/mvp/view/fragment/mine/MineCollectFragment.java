/*
 * Shows a paged vertical list of collected items that are loaded through a MinePre presenter, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. The first load runs the first time the
 * fragment is reported visible. After that, a page-0 reply replaces the list and later pages are
 * appended, with the total page count from each reply stopping load-more. Tapping a row opens a
 * work detail screen with the item's stock id and owner's user id. CollectEvent and
 * UserInfoChangeEvent on the default EventBus both reload page 0.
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
import com.jason.spread.adapter.MIneCollectAdapter;
import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.MineCareBean;
import com.jason.spread.bean.MineQaBean;
import com.jason.spread.event.CollectEvent;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.mvp.presenter.MinePre;
import com.jason.spread.mvp.presenter.impl.MinePreImpl;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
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

public class MineCollectFragment extends Fragment implements MineImpl {
    @BindView(R.id.mine_collect_recycle)
    RecyclerView mineCollectRecycle;
    @BindView(R.id.mine_qa_swipe)
    SmartRefreshLayout swipe;
    Unbinder unbinder;
    private MIneCollectAdapter mineCollectAdapter;
    private MinePreImpl minePre;
    private boolean isFirst = true;
    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter's row positions match its indices.
     */
    private List<CollectBean.DataBean.ResultListBean> collectList = new ArrayList<>();
    /**
     * Zero-based index of the last page requested. It is reset to 0 on refresh and events, and
     * moved up by load-more.
     */
    private int collectPageNum = 0;
    /**
     * Total pages from the latest reply, and 0 before any reply arrives, which makes an early
     * load-more end as no more data.
     */
    private int collectTotalPage = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_collect, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();

        return view;
    }

    /**
     * The isFirst flag limits loading to the first time the fragment becomes visible. Later calls
     * are ignored.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && isFirst) {
            isFirst = false;
            initData();
        }
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mineCollectRecycle.setLayoutManager(manager);

        mineCollectAdapter = new MIneCollectAdapter(R.layout.item_mine_collect, collectList);
        mineCollectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads both extras from the tapped row. getOwnerInfo() is dereferenced here
                // without a null check.
                startActivity(new Intent(getActivity(), DesignerWorkDetailsActivity.class)
                        .putExtra("miniShopStockId", collectList.get(position).getStockId())
                        .putExtra("userId", collectList.get(position).getOwnerInfo().getUserId()));

            }
        });
        mineCollectRecycle.setAdapter(mineCollectAdapter);


        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 0 makes getCollectListSuccess clear the current rows before adding the
                // reply.
                collectPageNum = 0;
                minePre.getCollect(collectPageNum);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With a total of 4, page indices run from 0 to 3. Once page 3 is loaded, the
                // footer finishes after 1000 ms and is marked as having no more data.
                if (collectPageNum < collectTotalPage - 1) {
                    collectPageNum++;
                    minePre.getCollect(collectPageNum);
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });
    }

    private void initData() {
        // The presenter is created lazily. The refresh and load-more listeners call minePre
        // directly and depend on this having run.
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        minePre.getCollect(collectPageNum);
    }


    @Override
    public void getQaListSuccess(MineQaBean.DataBean dataBean) {

    }

    @Override
    public void getChaListSuccess(ChaListBean.DataBean dataBean) {

    }

    @Override
    public void getCollectListSuccess(CollectBean.DataBean dataBean) {
        // Both indicators are finished, since either a refresh or a load-more can have triggered
        // this reply.
        swipe.finishRefresh();
        swipe.finishLoadMore();

        collectTotalPage = dataBean.getTotalPage();
        // A page-0 reply replaces the rows, while any other page appends. For example, page 1 with
        // 10 items after page 0 with 10 items shows 20.
        if (collectPageNum == 0 && collectList.size() > 0) {
            collectList.clear();
        }

        collectList.addAll(dataBean.getResultList());
        mineCollectAdapter.notifyDataSetChanged();

    }

    @Override
    public void getCareSuccess(MineCareBean.DataBean dataBean) {

    }
    @Override
    public void getCornerListSuccess(CornerListBean.DataBean dataBean) {

    }

    @Override
    public void admireSuccess() {

    }


    @Subscribe
    public void onCollectEvent(CollectEvent collectEvent) {
        // An event can come before first visibility, when minePre is still null, so it is created
        // on demand.
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        collectPageNum = 0;
        minePre.getCollect(collectPageNum);
    }

    @Subscribe
    public void onUserInfoChangeMessageEvent(UserInfoChangeEvent userInfoChangeEvent) {
        // A user info change also refetches page 0, so the rows are rebuilt from the new reply.
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        collectPageNum = 0;
        minePre.getCollect(collectPageNum);
    }


    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps the page counter back so the same page is requested again.
        if (swipe.isLoading() && collectPageNum > 0) {
            collectPageNum--;
        }
        // The false flag marks each indicator as failed rather than successful.
        swipe.finishLoadMore(false);
        swipe.finishRefresh(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The views are unbound first. Unregistering is guarded by isRegistered, so it is skipped
        // when the fragment is not on the bus.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}

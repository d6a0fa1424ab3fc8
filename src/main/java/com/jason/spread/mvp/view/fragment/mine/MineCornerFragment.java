/*
 * Shows a paged vertical list of corner posts that are loaded through a MinePre presenter, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. The first load runs the first time the
 * fragment is reported visible. After that, page-0 replies replace the list and later pages are
 * appended. Row taps open a detail screen, while a row's play and admire buttons open a video
 * player or send an admire request. A successful admire reloads page 0, and so do IssueCornerEvent
 * and DeleteCornerEvent from the default EventBus.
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
import com.jason.spread.adapter.MineCornerAdapter;
import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.MineCareBean;
import com.jason.spread.bean.MineQaBean;
import com.jason.spread.event.DeleteCornerEvent;
import com.jason.spread.event.IssueCornerEvent;
import com.jason.spread.mvp.presenter.MinePre;
import com.jason.spread.mvp.presenter.impl.MinePreImpl;
import com.jason.spread.mvp.view.activity.corner.CornerDetailActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.MineImpl;
import com.jason.spread.utils.other.LogUtils;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineCornerFragment extends Fragment implements MineImpl {
    Unbinder unbinder;
    @BindView(R.id.mine_corner_recycle)
    RecyclerView mineCornerRecycle;
    @BindView(R.id.mine_corner_swipe)
    SmartRefreshLayout swipe;
    /**
     * Backing list shared with the adapter. Replies change it in place and then call
     * notifyDataSetChanged, so it must stay the same instance.
     */
    private List<CornerListBean.DataBean.ResultListBean> cornerList = new ArrayList<>();
    private MineCornerAdapter mineCornerAdapter;
    /**
     * Zero-based index of the last page requested. Refresh, admire success and both events reset
     * it to 0, and load-more increments it.
     */
    private int cornerPageNum = 0;
    /**
     * Total page count from the latest reply, and 0 before any reply arrives, so an early
     * load-more ends as no more data.
     */
    private int cornerTotalPage = 0;
    private MinePreImpl minePre;
    private boolean isFirst=true;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_corner, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();

        return view;
    }

    /**
     * The first call with isVisibleToUser true triggers the load. The flag then stays false, so
     * later calls do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser&&isFirst) {
            isFirst=false;
            initData();
        }
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mineCornerRecycle.setLayoutManager(manager);

        mineCornerAdapter = new MineCornerAdapter(R.layout.item_mine_corner, cornerList);
        mineCornerRecycle.setAdapter(mineCornerAdapter);
        mineCornerAdapter.setOnMinePlayClick(new MineCornerAdapter.OnMinePlayClick() {
            @Override
            public void onMinePlayClick(String url) {
                startActivity(new Intent(getActivity(), VideoPlayActivity.class)
                        .putExtra("video_path", url));
            }

            @Override
            public void onAdmireClick(int squareId) {
                // Sends the square id with a fixed string. A successful reply arrives in
                // admireSuccess, which reloads the list.
                minePre.admire(squareId,"角落");
            }
        });
        mineCornerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes cornerList directly, and that list is the same one the
                // adapter displays.
                startActivity(new Intent(getActivity(), CornerDetailActivity.class)
                        .putExtra("cornerId",cornerList.get(position).getId()));
            }
        });

        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 0 makes the next reply replace the rows instead of appending
                // to them.
                cornerPageNum = 0;
                minePre.getCornerList(cornerPageNum);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages are zero-based. With a total of 2, page 1 is the last one, so the next
                // pull finishes the footer after 1000 ms and marks it as having no more data.
                if (cornerPageNum < cornerTotalPage - 1) {
                    cornerPageNum++;
                    minePre.getCornerList(cornerPageNum);
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });
    }

    private void initData() {
        // The presenter is created here on first visibility. The refresh, load-more and admire
        // listeners use minePre without a null check.
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        minePre.getCornerList(cornerPageNum);
    }

    @Override
    public void getCornerListSuccess(CornerListBean.DataBean dataBean) {
        // Both indicators are finished because this one callback handles both refresh and
        // load-more replies.
        swipe.finishRefresh();
        swipe.finishLoadMore();

        cornerTotalPage=dataBean.getTotalPage();
        // Clearing only on page 0 means a refresh with 5 items after 30 were shown leaves 5, while
        // page 1 appends to what is there.
        if (cornerPageNum==0&&cornerList.size()>0) {
            cornerList.clear();
        }
        LogUtils.i("getCornerListSuccess1234");

        cornerList.addAll(dataBean.getResultList());
        mineCornerAdapter.notifyDataSetChanged();
    }

    @Override
    public void getQaListSuccess(MineQaBean.DataBean dataBean) {

    }

    @Override
    public void getChaListSuccess(ChaListBean.DataBean dataBean) {

    }

    @Override
    public void getCollectListSuccess(CollectBean.DataBean dataBean) {

    }

    @Override
    public void getCareSuccess(MineCareBean.DataBean dataBean) {

    }

    @Override
    public void admireSuccess() {
        // Reloads from page 0, so the list is rebuilt from a fresh first page after the admire.
        cornerPageNum=0;
        minePre.getCornerList(cornerPageNum);
    }


    @Subscribe
    public void onIssueCornerEvent(IssueCornerEvent issueCornerEvent) {
        // An event can arrive before the tab was ever shown, while minePre is still null, so it is
        // created on demand.
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        cornerPageNum = 0;
        minePre.getCornerList(cornerPageNum);
    }
    @Subscribe
    public void onDeleteCornerEvent(DeleteCornerEvent deleteCornerEvent) {
        // A delete event refetches page 0, so the list is rebuilt from the reply.
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        cornerPageNum = 0;
        minePre.getCornerList(cornerPageNum);
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps the page counter back so the same page is requested again.
        if (swipe.isLoading() && cornerPageNum > 0) {
            cornerPageNum--;
        }
        // The false flag finishes each indicator as failed, since the fragment does not record
        // which one started the request.
        swipe.finishLoadMore(false);
        swipe.finishRefresh(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bound views are released first. Unregistering runs only if the fragment is still
        // registered on the bus.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}

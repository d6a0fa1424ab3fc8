/*
 * Shows a paged vertical list of challenge entries that are loaded through a MinePre presenter,
 * with pull-to-refresh and load-more on a SmartRefreshLayout. The first load runs the first time
 * the fragment is reported visible. After that, a reply for page 0 replaces the list, later pages
 * are appended, and the page total from each reply limits load-more. Taps open a challenge detail
 * screen, a take-challenge screen or a video player, each given the item's id or video url.
 * EventBus events reload page 0, so the fragment registers on the default bus when its view is
 * created and unregisters in onDestroy.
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
import com.jason.spread.adapter.MineChaAdapter;
import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.CollectBean;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.MineCareBean;
import com.jason.spread.bean.MineQaBean;
import com.jason.spread.event.AppraiseEvent;
import com.jason.spread.event.IssueChaEvent;
import com.jason.spread.mvp.presenter.MinePre;
import com.jason.spread.mvp.presenter.impl.MinePreImpl;
import com.jason.spread.mvp.view.activity.challenge.ChallengeDetailForSourceActivity;
import com.jason.spread.mvp.view.activity.challenge.TakeChallengeActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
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

public class MineChallengeFragment extends Fragment implements MineImpl, MineChaAdapter.OnChaClick {
    /**
     * Returned by ButterKnife.bind; onDestroy calls unbind on it, which sets both bound views back
     * to null.
     */
    Unbinder unbinder;
    @BindView(R.id.mine_cha_recycle)
    RecyclerView mineChaRecycle;
    @BindView(R.id.mine_cha_swipe)
    SmartRefreshLayout swipe;
    /**
     * Shared by reference with the adapter and changed in place before notifyDataSetChanged, so it
     * must never be swapped for a new list.
     */
    private List<ChaListBean.DataBean.ResultListBean> mineChaList = new ArrayList<>();
    private MineChaAdapter mineChallengeAdapter;
    /**
     * Zero-based index of the last page requested. Refresh and events reset it to 0, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int challengePageNum = 0;
    /**
     * Page count from the latest reply. It stays 0 until a reply arrives, so load-more before that
     * ends as no more data (0 < -1 is false).
     */
    private int challengeTotalPage = 0;
    private MinePreImpl minePre;
    private boolean isFirst=true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_challenge, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    /**
     * Only the first call with isVisibleToUser true loads data. Later visibility changes do
     * nothing, so coming back to this tab does not refetch.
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
        mineChaRecycle.setLayoutManager(manager);

        mineChallengeAdapter = new MineChaAdapter(R.layout.item_mine_challenge, mineChaList);
        mineChaRecycle.setAdapter(mineChallengeAdapter);
        mineChallengeAdapter.setOnChaClick(this);
        // The position indexes mineChaList directly, which works because the adapter was built on
        // this same list.
        mineChallengeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getActivity(), ChallengeDetailForSourceActivity.class)
                        .putExtra("chaId",mineChaList.get(position).getId()));
            }
        });

        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 makes getChaListSuccess clear the old rows before it adds the
                // fresh page.
                challengePageNum = 0;
                minePre.getChaList(challengePageNum);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pages are zero-based, so with a total of 3 the requests stop after page 2. At
                // that point the footer is finished after 1000 ms as successful with no more data.
                if (challengePageNum < challengeTotalPage - 1) {
                    challengePageNum++;
                    minePre.getChaList(challengePageNum);
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });
    }

    private void initData() {
        // The presenter is created here on first visibility, not in onCreateView.
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        minePre.getChaList(challengePageNum);
    }

    @Override
    public void getCornerListSuccess(CornerListBean.DataBean dataBean) {

    }

    @Override
    public void getQaListSuccess(MineQaBean.DataBean dataBean) {

    }

    @Override
    public void getChaListSuccess(ChaListBean.DataBean dataBean) {
        // Both indicators are finished because this one callback serves both refresh and load-more
        // replies.
        swipe.finishRefresh();
        swipe.finishLoadMore();

        challengeTotalPage=dataBean.getTotalPage();
        // Only a page-0 reply replaces rows. For example, a refresh that returns 10 items while 25
        // are shown leaves 10, while a page-1 reply adds to the existing rows.
        if (challengePageNum==0&&mineChaList.size()>0) {
            mineChaList.clear();
        }

        mineChaList.addAll(dataBean.getResultList());
        mineChallengeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCollectListSuccess(CollectBean.DataBean dataBean) {

    }

    @Override
    public void getCareSuccess(MineCareBean.DataBean dataBean) {

    }

    @Override
    public void admireSuccess() {

    }

    @Override
    public void onJustNowClick(int chaId) {
        startActivity(new Intent(getActivity(), TakeChallengeActivity.class)
                .putExtra("chaId",chaId));
    }

    @Override
    public void onPlayClick(String url) {
        startActivity(new Intent(getActivity(), VideoPlayActivity.class)
                .putExtra("video_path",url));
    }


    @Subscribe
    public void onAppraiseEvent(AppraiseEvent appraiseEvent) {
        // The event can arrive before the tab was ever shown, while minePre is still null, so the
        // presenter is created here.
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        challengePageNum = 0;
        minePre.getChaList(challengePageNum);
    }


    /**
     * Handled the same way as onAppraiseEvent: page 0 is requested again and the list is replaced
     * when the reply arrives.
     */
    @Subscribe
    public void onIssueChallengeEvent(IssueChaEvent issueChaEvent) {
        if (minePre == null) {
            minePre = new MinePre(this);
        }
        challengePageNum = 0;
        minePre.getChaList(challengePageNum);
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps the page counter back so the same page is requested again.
        if (swipe.isLoading() && challengePageNum > 0) {
            challengePageNum--;
        }
        // Both indicators are finished with a failure flag because the fragment does not track
        // which one started the request.
        swipe.finishLoadMore(false);
        swipe.finishRefresh(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in onCreateView. The binding is cleared next, so
        // the bound views must not be used after this point.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}

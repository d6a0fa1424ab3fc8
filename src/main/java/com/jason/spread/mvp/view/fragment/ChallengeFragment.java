/*
 * Drives a challenge screen made of an animated total-amount ticker, several count fields, and two
 * switchable lists of challenges and rankings, each paged on its own. Data is requested through
 * the presenter on first visibility, on pull-to-refresh, on an IssueChaEvent from EventBus, and
 * after an admire. Results come back through the ChaImpl callbacks, which stop the refresh layout
 * and then append or replace list data. isChallenge records the visible tab, and it decides which
 * list load-more pages and which page counter a failure steps back. Clicks open detail, designer,
 * video, share or challenge screens, and several actions and durations are reported as analytics
 * events.
 */
package com.jason.spread.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jason.spread.R;
import com.jason.spread.adapter.ChaTZAdapters;
import com.jason.spread.adapter.ChaZSAdapter;
import com.jason.spread.bean.ChaListBean;
import com.jason.spread.bean.ChaRankBean;
import com.jason.spread.custom.NoSlideLayoutManager;
import com.jason.spread.event.IssueChaEvent;
import com.jason.spread.mvp.presenter.ChaPre;
import com.jason.spread.mvp.presenter.impl.ChaPreImpl;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.challenge.ChallengeDetailForSourceActivity;
import com.jason.spread.mvp.view.activity.challenge.IssueChallengActivity;
import com.jason.spread.mvp.view.activity.challenge.TakeChallengeActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.ChaImpl;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChallengeFragment extends Fragment implements ChaImpl, ChaTZAdapters.OnChaClick, ChaZSAdapter.OnZsClick {

    @BindView(R.id.challenge_ticker)
    TickerView challengeTicker;
    @BindView(R.id.challenge_swipe)
    SmartRefreshLayout challengeSwipe;
    Unbinder unbinder;
    @BindView(R.id.challenge_add_money)
    TextView challengeAddMoney;
    @BindView(R.id.challenge_surplus_money)
    TextView challengeSurplusMoney;
    @BindView(R.id.challenge_cha_count)
    TextView challengeChaCount;
    @BindView(R.id.challenge_des_count)
    TextView challengeDesCount;
    @BindView(R.id.challenge_case_count)
    TextView challengeCaseCount;
    @BindView(R.id.challenge_pl_count)
    TextView challengePlCount;
    @BindView(R.id.challenge_db_count)
    TextView challengeDbCount;
    @BindView(R.id.challenge_tab_tzb)
    TextView challengeTabTzb;
    @BindView(R.id.challenge_tab_zsb)
    TextView challengeTabZsb;
    @BindView(R.id.challenge_tz_recycle)
    RecyclerView challengeTzRecycle;
    @BindView(R.id.challenge_zs_recycle)
    RecyclerView challengeZsRecycle;
    @BindView(R.id.challenge_start)
    LinearLayout challengeStart;
    @BindView(R.id.challenge_coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.challenge_scroll)
    NestedScrollView challengeScroll;
    @BindView(R.id.challenge_appbar)
    AppBarLayout appBarLayout;

    private ChaTZAdapters tzAdapter;
    private ChaZSAdapter zsAdapter;
    private ChaPreImpl chaPre;

    /**
     * The same list instance is handed to tzAdapter, so clicks read entries by adapter position
     * and notifyDataSetChanged shows whatever the success callbacks put here.
     */
    private List<ChaListBean.DataBean.ResultListBean> challengeList = new ArrayList<>();
    /**
     * Zero-based page last requested. challengeTotalPage stays 0 until the first response, so
     * load-more requests nothing before then.
     */
    private int challengePageNum = 0;
    private int challengeTotalPage = 0;

    /**
     * Ranking list shared with zsAdapter, paged the same way as challengeList.
     */
    private List<ChaRankBean.DataBean.ResultListBean> rankList = new ArrayList<>();
    private int rankPageNum = 0;
    private int rankTotalPage = 0;

    private boolean isFirst = true;
    private boolean isChallenge = true;// true挑战者  false赏析者

    /**
     * Null until getMoneySuccess, which fills it with the zero-padded, comma-grouped total that
     * the ticker animates to.
     */
    private StringBuilder challengeTotalMoney;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();

        return view;
    }

    /**
     * Millisecond timestamps used only to compute the durations sent with analytics events.
     */
    private long startLookTime;
    private long endLookTime;
    private long startRequestTime;
    private long endRequestTime;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Starts the viewing clock when shown and reports the elapsed time when hidden. The first
        // show also triggers the initial requests.
        if (isVisibleToUser) {
            startLookTime=System.currentTimeMillis();
            if (isFirst) {
                isFirst = false;
                initData();
            }
        } else {
            endLookTime=System.currentTimeMillis();
            MobclickAgent.onEvent(getActivity(),"DesignChallenge_duration",String.valueOf(endLookTime-startLookTime));
        }
    }

    private void initView() {
        //设置是否可以滑动
        NoSlideLayoutManager layoutManager = new NoSlideLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        challengeTzRecycle.setLayoutManager(layoutManager);
        tzAdapter = new ChaTZAdapters(R.layout.item_cha_tz, challengeList);
        tzAdapter.setOnChaClick(this);
        challengeTzRecycle.setAdapter(tzAdapter);
        // Both lists use NoSlideLayoutManager and have nested scrolling turned off, so they do not
        // take part in nested scrolling with their parents.
        challengeTzRecycle.setNestedScrollingEnabled(false);

        tzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from challengeList by position, which matches the adapter because both
                // share the same list.
                startActivity(new Intent(getActivity(), ChallengeDetailForSourceActivity.class)
                        .putExtra("chaId", challengeList.get(position).getId())
                        .putExtra("isSelf", challengeList.get(position).isSelf()));

            }
        });

        NoSlideLayoutManager zsLayoutManager = new NoSlideLayoutManager(getActivity());

        zsLayoutManager.setOrientation(RecyclerView.VERTICAL);

        challengeZsRecycle.setLayoutManager(zsLayoutManager);

        challengeZsRecycle.setNestedScrollingEnabled(false);

        zsAdapter = new ChaZSAdapter(R.layout.item_cha_zs, rankList);
        zsAdapter.setOnZsClick(this);

        zsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String, String> map = new HashMap<>();
                // Sends the designer's user id with the click event before opening that designer's
                // page.
                map.put("ACDesignerHome_id", String.valueOf(rankList.get(position).getUserId()));
                MobclickAgent.onEvent(getActivity(), "ACDesignerHome_Click", map);

                startActivity(new Intent(getActivity(), DesignerActivity.class)
                        .putExtra("userID",
                                rankList.get(position).getUserId()));
            }
        });

        challengeZsRecycle.setAdapter(zsAdapter);

        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setBackgroundColor(Color.parseColor("#434467"));
        header.setDrawableSize(20);
        header.setAccentColor(Color.WHITE);
        challengeSwipe.setRefreshHeader(header);

        //下拉刷新的颜色
        challengeSwipe.setPrimaryColors(Color.parseColor("#434467"));

        challengeSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the totals and page 0 of both lists. The success callbacks clear
                // each list when its page counter is 0, so the results replace the old entries
                // rather than append to them.
                chaPre.getChaMoney();
                challengePageNum = 0;
                chaPre.getChaList(challengePageNum);

                rankPageNum = 0;
                chaPre.getChaRankList(rankPageNum);
            }
        });
        challengeSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isChallenge) {

                    // Pages are zero-based. With challengeTotalPage 3, pages 1 and 2 get
                    // requested; at page 2 the check 2 < 2 fails, so the load-more spinner is just
                    // stopped.
                    if (challengePageNum < challengeTotalPage - 1) {
                        challengePageNum++;
                        chaPre.getChaList(challengePageNum);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    if (rankPageNum < rankTotalPage - 1) {
                        rankPageNum++;
                        chaPre.getChaRankList(rankPageNum);
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });

        // The ticker uses a bundled font and a digit character list. Its placeholder has the same
        // 000,000,000 shape as the formatted total, so the digits animate in place.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/font.ttf");

        challengeTicker.setCharacterLists(TickerUtils.provideNumberList());
        challengeTicker.setAnimationInterpolator(new DecelerateInterpolator());
        challengeTicker.setTypeface(typeface);
        challengeTicker.setText("000,000,000");

        // getLocalVisibleRect overwrites this rect on each call, and only its boolean result is
        // used.
        final Rect scrollBounds = new Rect();
        appBarLayout.getHitRect(scrollBounds);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // While any part of the ticker is on screen it animates to the total. When it is
                // scrolled away it resets to zeros, so it counts up again when it comes back into
                // view.
                if (challengeTicker.getLocalVisibleRect(scrollBounds)) {
                    challengeTicker.setText(String.valueOf(challengeTotalMoney), true);
                } else {
                    challengeTicker.setText("000,000,000");
                }
            }
        });
    }

    private void initData() {
        // Start of the content-duration measurement that getChaListSuccess reports.
        startRequestTime=System.currentTimeMillis();
        // The presenter is created lazily, both here and in the event handler, by whichever runs
        // first.
        if (chaPre == null) {
            chaPre = new ChaPre(this);
        }
        chaPre.getChaMoney();
        chaPre.getChaList(challengePageNum);
        chaPre.getChaRankList(rankPageNum);
    }

    @OnClick({R.id.challenge_start, R.id.challenge_tab_tzb, R.id.challenge_tab_zsb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.challenge_start:
                // A non-empty stored access token counts as logged in; otherwise the user is sent
                // to the login screen instead.
                if (!"".equals(SharedUtil.get(SharedUtil.ACCESS_TOKEN))) {
                    startActivity(new Intent(getActivity(), IssueChallengActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.challenge_tab_tzb:
                // Switching tabs only changes which list is shown and which one load-more and
                // failed act on. No data is requested.
                isChallenge = true;
                challengeTzRecycle.setVisibility(View.VISIBLE);
                challengeZsRecycle.setVisibility(View.GONE);

                challengeTabTzb.setTextColor(getResources().getColor(R.color.colorBlack));
                challengeTabZsb.setTextColor(Color.parseColor("#C0C0C0"));
                break;
            case R.id.challenge_tab_zsb:
                MobclickAgent.onEvent(getActivity(),"AppreciateChallenge_Click");
                isChallenge = false;
                challengeTzRecycle.setVisibility(View.GONE);
                challengeZsRecycle.setVisibility(View.VISIBLE);

                challengeTabZsb.setTextColor(getResources().getColor(R.color.colorBlack));
                challengeTabTzb.setTextColor(Color.parseColor("#C0C0C0"));
                break;
        }
    }

    @Override
    public void getMoneySuccess(int... param) {
        challengeSwipe.finishRefresh();
        challengeAddMoney.setText(String.valueOf(param[1]));
        challengeSurplusMoney.setText(String.valueOf(param[2]));
        challengeChaCount.setText(String.valueOf(param[3]));
        challengeDesCount.setText(String.valueOf(param[4]));
        challengeCaseCount.setText(String.valueOf(param[5]));
        challengePlCount.setText(String.valueOf(param[6]));
        challengeDbCount.setText(String.valueOf(param[7]));

        String str = String.valueOf(param[0]);
        challengeTotalMoney = new StringBuilder();
        // Left-pads the total to nine digits, then inserts commas at index 3 and then index 7. For
        // example, 12345 becomes 000012345, then 000,012345, then 000,012,345.
        for (int a = 0; a < 9 - str.length(); a++) {
            challengeTotalMoney.append(0);
        }
        challengeTotalMoney.append(str);
        challengeTotalMoney.insert(3, ",");
        challengeTotalMoney.insert(7, ",");
        challengeTicker.setText(String.valueOf(challengeTotalMoney), true);
    }

    @Override
    public void getChaListSuccess(ChaListBean.DataBean bean) {
        endRequestTime=System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        map.put("DesignChallenge_id", SharedUtil.get(SharedUtil.MY_USER_ID));
        // Time from the request made in initData to this response.
        map.put("DesignChallenge_contentduration", String.valueOf(endRequestTime - startRequestTime));
        MobclickAgent.onEvent(getActivity(), "DesignChallenge_Page", map);

        // Both finish calls are made because this response may answer either a refresh or a
        // load-more.
        challengeSwipe.finishRefresh();
        challengeSwipe.finishLoadMore();
        challengeTotalPage = bean.getTotalPage();
        // Page 0 means a fresh load, so old entries are dropped; any later page is appended.
        if (challengePageNum == 0 && challengeList.size() > 0) {
            challengeList.clear();
        }
        challengeList.addAll(bean.getResultList());

        tzAdapter.notifyDataSetChanged();
    }

    @Override
    public void getChaRankListSuccess(ChaRankBean.DataBean bean) {
        challengeSwipe.finishRefresh();
        challengeSwipe.finishLoadMore();
        // Same replace-or-append rule as the challenge list, driven by rankPageNum.
        rankTotalPage = bean.getTotalPage();
        if (rankPageNum == 0 && rankList.size() > 0) {
            rankList.clear();
        }
        rankList.addAll(bean.getResultList());

        zsAdapter.notifyDataSetChanged();
    }

    @Override
    public void admireSuccess() {
        // After an admire the ranking is reloaded from page 0, which replaces the current list in
        // getChaRankListSuccess.
        rankPageNum = 0;
        chaPre.getChaRankList(rankPageNum);
    }

    @Override
    public void failed(String message) {
        // A failed load-more steps the selected tab's page back so the same page is requested again.
        if (challengeSwipe.isLoading()) {
            if (isChallenge && challengePageNum > 0) {
                challengePageNum--;
            } else if (!isChallenge && rankPageNum > 0) {
                rankPageNum--;
            }
        }
        // Passing false ends the refresh or load-more as unsuccessful.
        challengeSwipe.finishRefresh(false);
        challengeSwipe.finishLoadMore(false);
        ToastUtils.show(message);
    }

    @Override
    public void onJustNowClick(int chaId, int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ChallengeNow_id", String.valueOf(id));
        MobclickAgent.onEvent(getActivity(), "ChallengeNow_Click", map);
        // The analytics event records id, while the started activity receives chaId.
        startActivity(new Intent(getActivity(), TakeChallengeActivity.class)
                .putExtra("chaId", chaId));

    }

    @Override
    public void onPlayClick(String videoPath) {
        startActivity(new Intent(getActivity(), VideoPlayActivity.class)
                .putExtra("video_path", videoPath));
    }

    @Override
    public void onShareClick(int id, String shareImg, String shareTitle) {
        // The share screen gets the id as a string and source as 0.
        startActivity(new Intent(getActivity(), ShareActivity.class)
                .putExtra("id", id + "")
                .putExtra("source", 0)
                .putExtra("shareTitle", shareTitle)
                .putExtra("shareImg", shareImg));
    }

    @Override
    public void onAdmireClick(int id) {
        // The outcome arrives in admireSuccess or failed.
        chaPre.admire(id);
    }

    //消息事件
    @Subscribe
    public void onUserInfoChangeMessageEvent(IssueChaEvent event) {
        // The event can arrive before the first visibility, so the presenter may need creating
        // here. Everything is then reloaded from page 0, as in pull-to-refresh.
        if (chaPre == null) {
            chaPre = new ChaPre(this);
        }
        chaPre.getChaMoney();
        challengePageNum = 0;
        chaPre.getChaList(challengePageNum);
        rankPageNum = 0;
        chaPre.getChaRankList(rankPageNum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // This pairs with the guarded register in onCreateView, so a recreated view registers only
        // once and no events reach a destroyed view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

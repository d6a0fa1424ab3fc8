/*
 * Runs a screen with two tabs. The corner tab shows a vertical category list, a horizontal paged
 * content list for the chosen category and a vertical paged ranking list; the Q&A tab shows one
 * vertical paged list. Loading waits until the fragment first becomes visible: it then creates the
 * presenter and requests the categories and Q&A page 0. When the categories arrive, the corner tab
 * is built, which requests the chosen category's content (when there is at least one category) and
 * then the ranking. Each presenter callback stops the matching refresh or load-more animation and
 * either replaces (page 0) or extends the list its adapter shows. Item callbacks and EventBus
 * events send care, admire and reload requests back through the same presenter, and a bottom
 * action panel keeps the last chosen item's details for sharing or reporting.
 */
package com.jason.spread.mvp.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.spread.R;
import com.jason.spread.adapter.CornerClassifyAdapter;
import com.jason.spread.adapter.CornerListAdapters;
import com.jason.spread.adapter.CornerQaAdapter;
import com.jason.spread.adapter.CornerZSAdapter;
import com.jason.spread.bean.CornerListBean;
import com.jason.spread.bean.CornerRankListBean;
import com.jason.spread.bean.CornerTypeBean;
import com.jason.spread.bean.QAListBean;
import com.jason.spread.bean.QaClassBean;
import com.jason.spread.event.DeleteCornerEvent;
import com.jason.spread.event.DeleteQaEvent;
import com.jason.spread.event.IssueCornerEvent;
import com.jason.spread.event.IssueQaEvent;
import com.jason.spread.event.ReFreshCornerEvent;
import com.jason.spread.mvp.presenter.CornerPre;
import com.jason.spread.mvp.presenter.impl.CornerPreImpl;
import com.jason.spread.mvp.view.activity.LoginActivity;
import com.jason.spread.mvp.view.activity.corner.CornerDetailActivity;
import com.jason.spread.mvp.view.activity.corner.IssueCornerActivity;
import com.jason.spread.mvp.view.activity.corner.IssueQaActivity;
import com.jason.spread.mvp.view.activity.corner.QaDetailActivity;
import com.jason.spread.mvp.view.activity.corner.ReportActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.other.ShareActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.CornerImpl;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is both the presenter's view and the receiver of item callbacks from the content,
 * ranking and Q&A adapters, so list taps and presenter results meet in this one class.
 */
public class CornerFragment extends Fragment implements CornerClassifyAdapter.OnCornerClassifyClick, CornerImpl, CornerListAdapters.CornerListClick {

    /**
     * Released in onDestroy, which ends the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Stays uninflated, and so keeps a parent, until initVsCorner runs after the categories
     * arrive; onViewClicked relies on that parent check.
     */
    @BindView(R.id.vs_corner)
    ViewStub vsCorner;
    /**
     * Inflated during onCreateView by initQa, so the Q&A views exist before any Q&A result can
     * arrive.
     */
    @BindView(R.id.vs_qa)
    ViewStub vsQa;
    @BindView(R.id.vs_corner_btn)
    TextView vsCornerBtn;
    @BindView(R.id.vs_qa_btn)
    TextView vsQaBtn;
    @BindView(R.id.vs_issue_btn)
    ImageView vsIssueBtn;
    @BindView(R.id.root_corner)
    RelativeLayout rootCorner;
    /**
     * Action panel that onOperationClick shows; it is hidden after a report, or when the panel
     * itself is tapped.
     */
    @BindView(R.id.do_root)
    LinearLayout doRoot;
    @BindView(R.id.do_ds)
    ImageView do_ds;
    @BindView(R.id.do_zf)
    ImageView do_zf;
    @BindView(R.id.do_jb)
    ImageView do_jb;
    @BindView(R.id.bottom_parent)
    RelativeLayout bottomParent;

    /**
     * Filled in place by getCornerTypeSuccess and handed to classifyAdapter; the select flags set
     * by setCornerType mark the highlighted category.
     */
    private List<CornerTypeBean.DataBean> cornerTypeList = new ArrayList<>();
    private CornerClassifyAdapter classifyAdapter;
    private CornerListAdapters cornerListAdapter;
    /**
     * Filled in place by getCornerListSuccess: cleared on page 0, extended on later pages, then
     * cornerListAdapter is notified.
     */
    private List<CornerListBean.DataBean.ResultListBean> cornerList = new ArrayList<>();
    private CornerZSAdapter cornerZSAdapter;
    /**
     * Stays null until initData or the first EventBus event creates it; every request goes through
     * it.
     */
    private CornerPreImpl cornerPre;
    /**
     * Stays null until initVsCorner runs; the result and failure handlers check it for null before
     * touching it.
     */
    private SmartRefreshHorizontal cornerListSwipe;
    /**
     * Dict id of the selected category as a string, set by setCornerType; it stays null while no
     * categories are loaded.
     */
    private String cornerListId;
    private String cornerListName;
    /**
     * Zero-based page index; cornerTotalPage holds the page count from the last result, so the
     * last page is cornerTotalPage - 1.
     */
    private int cornerPageNum = 0;
    private int cornerTotalPage = 0;
    /**
     * Refresh layout around the ranking list; it is null until the corner tab is built.
     */
    private SmartRefreshLayout swipe;
    private RecyclerView cornerZSRecycle;
    private List<CornerRankListBean.DataBean.ResultListBean> cornerRankList = new ArrayList<>();
    /**
     * Zero-based ranking page; rankTotalPage holds the page count from the last ranking result.
     */
    private int rankPage = 0;
    private int rankTotalPage = 0;


    private CornerQaAdapter qaAdapter;
    private List<QAListBean.DataBean.ResultListBean> qaList = new ArrayList<>();
    /**
     * Zero-based Q&A page; qaTotalPage holds the page count from the last Q&A result.
     */
    private int qaPageNum = 0;
    private int qaTotalPage = 0;
    private SmartRefreshLayout qaSwipe;

    /**
     * True while the corner tab is chosen; it decides which list admireSuccess reloads and which
     * issue screen the issue button opens.
     */
    private boolean isCorner = true;
    /**
     * Index into cornerTypeList of the chosen category; it starts at the first entry.
     */
    private int currentClassify = 0;


    /**
     * One-shot flag, so the first network load happens only the first time the fragment becomes
     * visible.
     */
    private boolean isFirst = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds the views, registers for events and builds the Q&A tab; no
        // data is requested here.
        View view = inflater.inflate(R.layout.fragment_corner, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus rejects a second registration of the same subscriber, so the guard keeps a
        // re-created view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return view;
    }

    /**
     * Visibility timestamps in milliseconds; their difference is reported as the Corner_duration
     * analytics value.
     */
    private long startLookTime;
    private long endLookTime;
    /**
     * Set only in initData, so the duration reported in getCornerListSuccess is always measured
     * from that first load.
     */
    private long startRequestTime;
    private long endRequestTime;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startLookTime = System.currentTimeMillis();
            if (isVisibleToUser && isFirst) {
                initData();
                isFirst = false;
            }
        } else {
            endLookTime = System.currentTimeMillis();
            MobclickAgent.onEvent(getActivity(), "Corner_duration", String.valueOf(endLookTime - startLookTime));
        }
    }

    /**
     * The Q&A tab is built at once but hidden, because the corner tab is the one shown first.
     */
    private void initView() {
        initQa();
        // After inflation, setVisibility on a ViewStub applies to the layout it inflated, so this
        // hides the Q&A list.
        vsQa.setVisibility(View.GONE);
    }

    /**
     * Categories and Q&A page 0 are requested together; the corner lists follow later from
     * getCornerTypeSuccess.
     */
    private void initData() {
        startRequestTime = System.currentTimeMillis();
        cornerPre = new CornerPre(this);
        cornerPre.getCornerType();
        cornerPre.getQaList(qaPageNum, "1", "");
    }

    /**
     * Called once the categories are known. It sends the request for the chosen category's content
     * first, then inflates the stub and wires the three corner-tab lists with their refresh
     * layouts.
     */
    private void initVsCorner() {

        setCornerType();

        // inflate removes the stub from its parent, so a second call would throw; the stub's null
        // parent afterwards is what onViewClicked checks.
        View cornerView = vsCorner.inflate();
        RecyclerView cornerClassifyRecycle = cornerView.findViewById(R.id.corner_classify_recycle);

        RecyclerView cornerListRecycle = cornerView.findViewById(R.id.corner_list_recycle);

        swipe = cornerView.findViewById(R.id.mine_care_swipe);

        cornerListSwipe = cornerView.findViewById(R.id.corner_list_swipe);

        cornerZSRecycle = cornerView.findViewById(R.id.corner_zs_recycle);

        classifyAdapter = new CornerClassifyAdapter();
        classifyAdapter.setData(cornerTypeList);
        classifyAdapter.setOnCornerClassifyClick(this);
        LinearLayoutManager classifyManager = new LinearLayoutManager(getActivity());
        classifyManager.setOrientation(RecyclerView.VERTICAL);

        cornerClassifyRecycle.setLayoutManager(classifyManager);
        cornerClassifyRecycle.setAdapter(classifyAdapter);

        cornerListAdapter = new CornerListAdapters(cornerList);
        LinearLayoutManager cornerListManager = new LinearLayoutManager(getActivity());
        // The content list scrolls sideways; its refresh layout is the horizontal variant, which
        // uses the older library's listener types imported above.
        cornerListManager.setOrientation(RecyclerView.HORIZONTAL);
        cornerListRecycle.setLayoutManager(cornerListManager);
        cornerListAdapter.setOnCornerListClick(this);
        cornerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> map = new HashMap<>();
                // The clicked position indexes cornerList directly, which works because the
                // adapter is given this same list.
                map.put("CornerContent_id", String.valueOf(cornerList.get(position).getId()));
                map.put("CornerContent_type", cornerList.get(position).getCornerTypeName());
                MobclickAgent.onEvent(getActivity(), "CornerContent_Click", map);

                // The name of the chosen category goes along with the item id.
                startActivity(new Intent(getActivity(), CornerDetailActivity.class).putExtra("cornerId", cornerList.get(position).getId()).putExtra("cornerName", cornerListName));
            }
        });

        cornerListRecycle.setAdapter(cornerListAdapter);

        cornerListSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cornerPageNum = 0;
                cornerPre.getCornerList(cornerListId, cornerPageNum);
            }
        });

        cornerListSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with cornerTotalPage 3 and the page at 1, page 2 is requested; at page
                // 2 the test 2 < 2 fails, so nothing is requested.
                if (cornerPageNum < cornerTotalPage - 1) {
                    cornerPageNum = cornerPageNum + 1;
                    cornerPre.getCornerList(cornerListId, cornerPageNum);
                } else {
                    // Finishes load-more after 1000 ms as a success and marks that there is no
                    // more data, so the footer stops offering more pages.
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });

        LinearLayoutManager rankManager = new LinearLayoutManager(getActivity());
        rankManager.setOrientation(RecyclerView.VERTICAL);
        cornerZSRecycle.setLayoutManager(rankManager);
        // Nested scrolling is switched off so this list scrolls together with its surrounding
        // refresh layout instead of on its own.
        cornerZSRecycle.setNestedScrollingEnabled(false);

        cornerZSAdapter = new CornerZSAdapter(R.layout.item_corner_zs, cornerRankList);
        cornerZSAdapter.setCornerListClick(this);
        cornerZSAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, String> map = new HashMap<>();
                // A userTag of 1 is reported as a user; any other value is reported as a designer.
                map.put("AppreciateListDesignerHome_type", cornerRankList.get(position).getUserTag() == 1 ? "用户" : "设计师");
                map.put("AppreciateListDesignerHome_id", String.valueOf(cornerRankList.get(position).getUserId()));
                MobclickAgent.onEvent(getActivity(), "AppreciateListDesignerHome_Click", map);

                startActivity(new Intent(getActivity(), DesignerActivity.class).putExtra("userID", cornerRankList.get(position).getUserId()));
            }
        });
        cornerZSRecycle.setAdapter(cornerZSAdapter);

        swipe.setPrimaryColors(Color.parseColor("#434467"));
        ClassicsHeader corner_Header = new ClassicsHeader(getActivity());
        corner_Header.setBackgroundColor(Color.parseColor("#434467"));
        corner_Header.setDrawableSize(20);
        corner_Header.setAccentColor(Color.WHITE);
        swipe.setRefreshHeader(corner_Header);
        // Fully qualified because the imported listener names belong to the older library, which
        // only the horizontal content list uses; this layout and qaSwipe use the newer package.
        swipe.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                rankPage = 0;
                cornerPre.getCornerRankList(rankPage);
            }
        });

        swipe.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Same last-page test as the content list, but based on rankPage and
                // rankTotalPage.
                if (rankPage < rankTotalPage - 1) {
                    rankPage = rankPage + 1;
                    cornerPre.getCornerRankList(rankPage);
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });


    }

    /**
     * Builds the Q&A list with its header and footer; it runs from onCreateView, so qaSwipe is
     * never null in the result handlers.
     */
    private void initQa() {
        View qaView = vsQa.inflate();
        RecyclerView qaRecycle = qaView.findViewById(R.id.qa_recycle);
        qaSwipe = qaView.findViewById(R.id.qa_swipe);

        qaAdapter = new CornerQaAdapter(qaList);
        qaAdapter.setQaClick(this);
        qaRecycle.setAdapter(qaAdapter);
        LinearLayoutManager qaManager = new LinearLayoutManager(getActivity());
        qaManager.setOrientation(RecyclerView.VERTICAL);
        qaRecycle.setLayoutManager(qaManager);

        ClassicsHeader qaHeader = new ClassicsHeader(getActivity());
        qaHeader.setBackgroundColor(Color.parseColor("#434467"));
        qaHeader.setDrawableSize(20);
        qaHeader.setAccentColor(Color.WHITE);
        qaSwipe.setRefreshHeader(qaHeader);
        qaSwipe.setPrimaryColors(Color.parseColor("#434467"));


        qaSwipe.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                qaPageNum = 0;
                // Every Q&A request in this class passes the same two fixed arguments and changes
                // only the page.
                cornerPre.getQaList(qaPageNum, "1", "");
            }
        });

        ClassicsFooter qa_footer = new ClassicsFooter(getActivity());
        qa_footer.setBackgroundColor(Color.parseColor("#434467"));
        qa_footer.setDrawableSize(20);
        qa_footer.setAccentColor(Color.WHITE);
        qaSwipe.setRefreshFooter(qa_footer);

        qaSwipe.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Example: with qaTotalPage 1 there is only page 0, so load-more ends at once with
                // no more data.
                if (qaPageNum < qaTotalPage - 1) {
                    qaPageNum = qaPageNum + 1;
                    cornerPre.getQaList(qaPageNum, "1", "");
                } else {
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });
    }

    //点击某个角落后，设置Type的SelectBoolean
    private void setCornerType() {
        // Clears every flag and then sets only the one at currentClassify, so exactly one category
        // stays marked while the index is in range.
        for (int i = 0; i < cornerTypeList.size(); i++) {
            cornerTypeList.get(i).setSelect(false);
            if (i == currentClassify) {
                cornerTypeList.get(i).setSelect(true);
            }
        }

        // With no categories there is no id to request; cornerListId keeps its old value and no
        // content request is sent.
        if (cornerTypeList.size() > 0) {
            cornerListId = String.valueOf(cornerTypeList.get(currentClassify).getDictId());
            cornerListName = cornerTypeList.get(currentClassify).getDictName();
            cornerPageNum = 0;
            cornerPre.getCornerList(cornerListId, cornerPageNum);
        }
    }

    @Override
    public void getCornerTypeSuccess(List<CornerTypeBean.DataBean> list) {
        if (cornerTypeList.size() > 0) {
            cornerTypeList.clear();
        }
        cornerTypeList.addAll(list);
        initVsCorner();
        cornerPre.getCornerRankList(rankPage);
    }

    @Override
    public void getCornerRankListSuccess(CornerRankListBean.DataBean data) {
        // Ends both animations no matter which one was running, then stores the page count for
        // load-more.
        if (swipe == null) return; // an event's reload before the corner tab is built: initData loads it
        swipe.finishRefresh();
        swipe.finishLoadMore();
        rankTotalPage = data.getTotalPage();
        // Page 0 replaces the list and later pages extend it; with rankPage 1 the new results go
        // after those already shown.
        if (rankPage == 0 && cornerRankList.size() > 0) {
            cornerRankList.clear();
        }
        cornerRankList.addAll(data.getResultList());
        cornerZSAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCornerListSuccess(CornerListBean.DataBean data) {
        if (cornerListSwipe == null) return; // as in getCornerRankListSuccess
        // The analytics event carries the stored user id and the time since initData's request
        // start.
        endRequestTime = System.currentTimeMillis();

        Map<String, String> map = new HashMap<>();
        map.put("Corner_id", SharedUtil.get(SharedUtil.MY_USER_ID));
        map.put("Corner_contentduration", String.valueOf(endRequestTime - startRequestTime));
        MobclickAgent.onEvent(getActivity(), "Corner_Page", map);


        cornerListSwipe.finishRefresh();
        cornerListSwipe.finishLoadMore();
        cornerTotalPage = data.getTotalPage();
        // Same replace-or-extend rule as the ranking list, using cornerPageNum.
        if (cornerPageNum == 0 && cornerList.size() > 0) {
            cornerList.clear();
        }
        cornerList.addAll(data.getResultList());
        cornerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getQaListSuccess(QAListBean.DataBean data) {
        // qaSwipe exists from onCreateView on, so unlike the corner handlers this one has no null
        // check.
        qaSwipe.finishRefresh();
        qaSwipe.finishLoadMore();
        qaTotalPage = data.getTotalPage();
        if (qaPageNum == 0 && qaList.size() > 0) {
            this.qaList.clear();
        }
        this.qaList.addAll(data.getResultList());
        qaAdapter.notifyDataSetChanged();
    }

    @Override
    public void careSuccess() {
        cornerPageNum = 0;
        cornerPre.getCornerList(cornerListId, cornerPageNum);

        qaPageNum = 0;
        cornerPre.getQaList(qaPageNum, "1", "");

        rankPage = 0;
        cornerPre.getCornerRankList(rankPage);
    }

    @Override
    public void cancelCareSuccess() {
        cornerPageNum = 0;
        cornerPre.getCornerList(cornerListId, cornerPageNum);

        qaPageNum = 0;
        cornerPre.getQaList(qaPageNum, "1", "");

        rankPage = 0;
        cornerPre.getCornerRankList(rankPage);
    }

    @Override
    public void admireSuccess() {
        // Reloads only the list of the tab now chosen, starting again from page 0.
        if (isCorner) {
            cornerPageNum = 0;
            cornerPre.getCornerList(cornerListId, cornerPageNum);
        } else {
            qaPageNum = 0;
            cornerPre.getQaList(qaPageNum, "1", "");

        }
    }

    @Override
    public void getQaClassListSuccess(List<QaClassBean.DataBean> data) {

    }


    @Override
    public void failed(String message) {
        ToastUtils.show(message);
        // Passing false ends the refresh and load-more animations as failed, so the spinners stop
        // after an error. A failed load-more steps that list's page back so the same page is
        // requested again.
        if (qaSwipe.isLoading() && qaPageNum > 0) {
            qaPageNum--;
        }
        qaSwipe.finishRefresh(false);
        qaSwipe.finishLoadMore(false);
        if (swipe != null) {
            if (swipe.isLoading() && rankPage > 0) {
                rankPage--;
            }
            swipe.finishRefresh(false);
            swipe.finishLoadMore(false);
        }

        if (cornerListSwipe != null) {
            if (cornerListSwipe.isLoading() && cornerPageNum > 0) {
                cornerPageNum--;
            }
            cornerListSwipe.finishRefresh(false);
            cornerListSwipe.finishLoadMore(false);
        }

    }

    @Override
    public void onCornerClassifyClick(int position) {
        currentClassify = position;
        setCornerType();

        classifyAdapter.setData(cornerTypeList);
        classifyAdapter.notifyDataSetChanged();

    }


    @OnClick({R.id.vs_corner_btn, R.id.vs_issue_btn, R.id.vs_qa_btn, R.id.do_ds, R.id.do_zf, R.id.do_jb, R.id.do_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vs_corner_btn:
                vsCornerBtn.setTextColor(Color.parseColor("#2A2A2B"));
                vsQaBtn.setTextColor(Color.parseColor("#D7D7D7"));
                // An uninflated stub still has a parent; it is left for initVsCorner to inflate.
                if (vsCorner.getParent() == null) {
                    // On an inflated stub, setVisibility reaches the inflated layout; making an
                    // uninflated stub visible would inflate it, and initVsCorner's own inflate
                    // would then fail.
                    vsCorner.setVisibility(View.VISIBLE);
                }
                vsQa.setVisibility(View.GONE);
                isCorner = true;
                break;

            case R.id.vs_qa_btn:
                Map<String, String> map = new HashMap<>();
                map.put("CornerQACorner_id", SharedUtil.get(SharedUtil.MY_USER_ID));
                MobclickAgent.onEvent(getActivity(), "CornerQA_Click", map);

                vsQaBtn.setTextColor(Color.parseColor("#2A2A2B"));
                vsCornerBtn.setTextColor(Color.parseColor("#D7D7D7"));
                // Setting GONE does not inflate a stub, so this is fine even before the categories
                // have loaded.
                vsCorner.setVisibility(View.GONE);
                vsQa.setVisibility(View.VISIBLE);

                isCorner = false;
                break;

            case R.id.vs_issue_btn:
                String token = SharedUtil.get(SharedUtil.ACCESS_TOKEN);
                // An empty stored token sends the user to log in instead of the issue screen.
                if ("".equals(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (isCorner) {
                        // The issue screen gets the chosen category's id and name, so a new item
                        // is created under that category.
                        startActivity(new Intent(getActivity(), IssueCornerActivity.class).putExtra("cornerId", cornerListId).putExtra("cornerName", cornerListName));
                    } else {
                        startActivity(new Intent(getActivity(), IssueQaActivity.class));
                    }
                }
                break;

            case R.id.do_ds:
                ToastUtils.show("敬请期待");
                break;

            case R.id.do_zf:
                // Shares the item captured by onOperationClick; source is 2 for the user's own
                // item and 3 otherwise.
                startActivity(new Intent(getActivity(), ShareActivity.class)
                        .putExtra("cornerId", jbContentId)
                        .putExtra("source", jbIsSelf ? 2 : 3)
                        .putExtra("shareTitle", jbTitle)
                        .putExtra("shareImg", jbUrl));
                break;

            case R.id.do_jb:
                // Opens the report screen for the captured item and its author, then closes the
                // panel.
                startActivity(new Intent(getActivity(), ReportActivity.class).putExtra("type", "角落").putExtra("contentId", jbContentId).putExtra("userId", jbUserId));
                doRoot.setVisibility(View.GONE);
                break;

            case R.id.do_root:
                // Tapping the panel's root closes it without any action.
                doRoot.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onCornerClick(int id, int type) {
        if (type == 0) {//Corner

        } else if (type == 1) {//QA
            startActivity(new Intent(getActivity(), QaDetailActivity.class).putExtra("qaId", id));
        }
    }

    @Override
    public void onPlayClick(String url) {
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.putExtra("video_path", url);
        intent.putExtra("video_title", "");
        startActivity(intent);
    }


    @Override
    public void onCareClick(int userId, boolean isCare) {
        if (isCare) {
            cornerPre.cancelCare(userId);
        } else {
            cornerPre.care(userId);
        }
    }

    @Override
    public void onStarClick(int cornerId, boolean isAdmire, String type) {
        cornerPre.admire(cornerId, type);
    }

    /**
     * Details of the item whose action panel was last opened; the share and report buttons read
     * them.
     */
    private int jbContentId;
    private int jbUserId;
    private boolean jbIsSelf;
    private String jbTitle;
    private String jbUrl;

    @Override
    public void onOperationClick(int id, int userId, boolean isSelf, String title, String url) {
        this.jbContentId = id;
        this.jbUserId = userId;
        this.jbIsSelf = isSelf;
        this.jbTitle = title;
        this.jbUrl = url;
        doRoot.setVisibility(View.VISIBLE);
    }


    //发布页面发布后,通知本页面刷新数据
    @Subscribe
    public void onIssueCornerEvent(IssueCornerEvent event) {
        // Events can arrive after onCreateView has registered the fragment but before the first
        // visibility has created the presenter, so one is created on demand.
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }

        cornerPageNum = 0;
        // Reloads the content page 0 and the ranking page 0, since a newly issued item can change
        // both.
        cornerPre.getCornerList(cornerListId, cornerPageNum);

        rankPage = 0;
        cornerPre.getCornerRankList(rankPage);

    }

    /**
     * A new Q&A item reloads only the Q&A list from page 0.
     */
    @Subscribe
    public void onIssueQaEvent(IssueQaEvent event) {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }

        qaPageNum = 0;
        cornerPre.getQaList(qaPageNum, "1", "");
    }

    @Subscribe
    public void onRefreshCornerEvent(ReFreshCornerEvent event) {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }
        int type = event.getType();
        switch (type) {
            case 0:
                cornerPageNum = 0;
                cornerPre.getCornerList(cornerListId, cornerPageNum);
                break;
            case 1:
                qaPageNum = 0;
                cornerPre.getQaList(qaPageNum, "1", "");
                break;
            case 2:
                rankPage = 0;
                cornerPre.getCornerRankList(rankPage);
                break;
            default:
                cornerPageNum = 0;
                cornerPre.getCornerList(cornerListId, cornerPageNum);
                qaPageNum = 0;
                cornerPre.getQaList(qaPageNum, "1", "");
                rankPage = 0;
                cornerPre.getCornerRankList(rankPage);
                break;

        }
    }

    /**
     * Deleting a corner item reloads only the content list from page 0.
     */
    @Subscribe
    public void onDeleteCornerEvent(DeleteCornerEvent event) {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }

        cornerPageNum = 0;
        cornerPre.getCornerList(cornerListId, cornerPageNum);
    }

    /**
     * Deleting a Q&A item reloads only the Q&A list from page 0.
     */
    @Subscribe
    public void onDeleteQaEvent(DeleteQaEvent event) {
        if (cornerPre == null) {
            cornerPre = new CornerPre(this);
        }

        qaPageNum = 0;
        cornerPre.getQaList(qaPageNum, "1", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

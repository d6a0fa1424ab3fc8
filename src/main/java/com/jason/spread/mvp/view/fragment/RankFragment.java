/*
 * Shows four ranking lists, selected by index 0 to 3 (hot, new, works, sub), behind a horizontal
 * tab strip, with only one list's SwipeRefreshLayout visible at a time. Each index has its own
 * list, adapter, page counter and presenter call. requestRankList sends a page request to
 * rankingPre, which reports back through the matching *HankingSuccess or *HankingFailed method
 * here. The shared rankType field ties tab clicks to pull-to-refresh, so a refresh reloads only
 * the tab last selected. The search box passes a trimmed keyword to SearchActivity, and a click on
 * a row's child view opens DesignerActivity for that row's user.
 */
package com.jason.spread.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.spread.R;
import com.jason.spread.adapter.RankListAdapter;
import com.jason.spread.adapter.RankTabAdapter;
import com.jason.spread.bean.RankingBean;
import com.jason.spread.custom.CustomLoadMoreView;
import com.jason.spread.mvp.presenter.RankingPre;
import com.jason.spread.mvp.presenter.impl.RankingPreImpl;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.impl.RankingImpl;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankFragment extends Fragment implements RankTabAdapter.OnRankTabClick, RankingImpl, SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener {

    @BindView(R.id.common_search_edit)
    EditText commonSearchEdit;
    @BindView(R.id.hot_swipeRefreshLayout)
    SwipeRefreshLayout hotSwipeRefreshLayout;
    @BindView(R.id.new_swipeRefreshLayout)
    SwipeRefreshLayout newSwipeRefreshLayout;
    @BindView(R.id.works_swipeRefreshLayout)
    SwipeRefreshLayout worksSwipeRefreshLayout;
    @BindView(R.id.sub_swipeRefreshLayout)
    SwipeRefreshLayout subSwipeRefreshLayout;
    @BindView(R.id.rank_recycler_tab)
    RecyclerView rankRecyclerTab;
    @BindView(R.id.hot_rank_recycler_list)
    RecyclerView hotRankRecyclerView;
    @BindView(R.id.works_rank_recycle_list)
    RecyclerView worksRankRecyclerView;
    @BindView(R.id.new_rank_recycle_list)
    RecyclerView newRankRecyclerView;
    @BindView(R.id.sub_rank_recycle_list)
    RecyclerView subRankRecyclerView;

    Unbinder unbinder;
    private RankListAdapter hotRankListAdapter;
    private RankListAdapter newRankListAdapter;
    private RankListAdapter worksRankListAdapter;
    private RankListAdapter subRankListAdapter;
    private List<RankingBean.DataBean.ResultListBean> hotList = new ArrayList<>();
    private List<RankingBean.DataBean.ResultListBean> newList = new ArrayList<>();
    private List<RankingBean.DataBean.ResultListBean> worksList = new ArrayList<>();
    private List<RankingBean.DataBean.ResultListBean> subList = new ArrayList<>();
    /**
     * The presenter is given this fragment as its view, so its results come back through the
     * success and failure callbacks below.
     */
    private RankingPreImpl rankingPre = new RankingPre(this);
    /**
     * Index of the visible tab, 0 to 3; it starts at 0 to match the hot layout that is shown on
     * first load.
     */
    private int rankType = 0;
    /**
     * Page counters, one per list. A success callback that sees 0 replaces its list instead of
     * appending to it.
     */
    private int hotPageNum = 0, newPageNum = 0, worksPageNum = 0, subPageNum = 0;
    /**
     * Cleared after the first time the fragment becomes visible, so the four initial requests are
     * sent once.
     */
    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        // Binding must come before initView, which dereferences the bound views; the Unbinder is
        // kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On first visibility the hot layout is shown and page 0 of all four rankings is
        // requested, so a later tab switch finds data already loaded.
        if (isVisibleToUser) {
            if (isFirstLoad) {
                newSwipeRefreshLayout.setVisibility(View.GONE);
                worksSwipeRefreshLayout.setVisibility(View.GONE);
                subSwipeRefreshLayout.setVisibility(View.GONE);
                hotSwipeRefreshLayout.setVisibility(View.VISIBLE);
                requestRankList(0, 0);
                requestRankList(1, 0);
                requestRankList(2, 0);
                requestRankList(3, 0);
            }
            isFirstLoad = false;
        }
    }

    private void initView() {
        String[] tabText = new String[]{
                getString(R.string.rank_tab_1),
                getString(R.string.rank_tab_2),
                getString(R.string.rank_tab_3),
                getString(R.string.rank_tab_4)
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rankRecyclerTab.setLayoutManager(layoutManager);
        RankTabAdapter adapter = new RankTabAdapter(tabText);
        adapter.setOnRankTabClick(this);
        rankRecyclerTab.setAdapter(adapter);
        // The other three lists below repeat this setup and differ only in their list, adapter and
        // layout fields.
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(getActivity());
        hotLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is built on hotList, the same list the success callback fills before calling
        // notifyDataSetChanged.
        hotRankListAdapter = new RankListAdapter(R.layout.item_rank_list, hotList);
        hotRankListAdapter.setLoadMoreView(new CustomLoadMoreView());
        hotRankRecyclerView.setLayoutManager(hotLayoutManager);
        hotRankRecyclerView.setAdapter(hotRankListAdapter);
        hotRankListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes hotList directly, the list this adapter was built with.
                RankingBean.DataBean.ResultListBean bean = hotList.get(position);
                pushDesignerActivity(bean.getUserId());
            }
        });
        // All four refresh layouts share this listener; onRefresh picks the list to reload from
        // rankType.
        hotSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager newLayoutManager = new LinearLayoutManager(getActivity());
        newLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newRankListAdapter = new RankListAdapter(R.layout.item_rank_list, newList);
        newRankListAdapter.setLoadMoreView(new CustomLoadMoreView());
        newRankRecyclerView.setLayoutManager(newLayoutManager);
        newRankRecyclerView.setAdapter(newRankListAdapter);
        newRankListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RankingBean.DataBean.ResultListBean bean = newList.get(position);
                pushDesignerActivity(bean.getUserId());
            }
        });
        newSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager worksLayoutManager = new LinearLayoutManager(getActivity());
        worksLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        worksRankListAdapter = new RankListAdapter(R.layout.item_rank_list, worksList);
        worksRankListAdapter.setLoadMoreView(new CustomLoadMoreView());
        worksRankRecyclerView.setLayoutManager(worksLayoutManager);
        worksRankRecyclerView.setAdapter(worksRankListAdapter);
        worksRankListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RankingBean.DataBean.ResultListBean bean = worksList.get(position);
                pushDesignerActivity(bean.getUserId());
            }
        });
        worksSwipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager subLayoutManager = new LinearLayoutManager(getActivity());
        subLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subRankListAdapter = new RankListAdapter(R.layout.item_rank_list, subList);
        subRankListAdapter.setLoadMoreView(new CustomLoadMoreView());
        subRankRecyclerView.setLayoutManager(subLayoutManager);
        subRankRecyclerView.setAdapter(subRankListAdapter);
        subRankListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RankingBean.DataBean.ResultListBean bean = subList.get(position);
                pushDesignerActivity(bean.getUserId());
            }
        });
        subSwipeRefreshLayout.setOnRefreshListener(this);

        commonSearchEdit.setOnEditorActionListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a second unbind call throws, because the binding clears its
        // target the first time.
        unbinder.unbind();
    }

    @Override
    public void onRankTabClick(int rankType) {
        this.rankType = rankType;
        hotSwipeRefreshLayout.setVisibility(View.GONE);
        newSwipeRefreshLayout.setVisibility(View.GONE);
        worksSwipeRefreshLayout.setVisibility(View.GONE);
        subSwipeRefreshLayout.setVisibility(View.GONE);
        switch (rankType) {
            case 0:
                hotSwipeRefreshLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                newSwipeRefreshLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                worksSwipeRefreshLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                subSwipeRefreshLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void hotHankingSuccess(RankingBean.DataBean bean) {
        // Page 0 means a first load or a refresh: the list is replaced, the refresh spinner stops
        // and the load-more footer goes back to idle.
        if (hotPageNum == 0) {
            hotList.clear();
            hotList.addAll(bean.getResultList());
            hotSwipeRefreshLayout.setRefreshing(false);
            hotRankListAdapter.loadMoreComplete();
        } else if (hotPageNum >= bean.getTotalPage() - 1) {
            hotList.addAll(bean.getResultList());
            hotPageNum = bean.getTotalPage() - 1;
            hotRankListAdapter.loadMoreEnd();
        }
        hotRankListAdapter.notifyDataSetChanged();
    }

    @Override
    public void hotHankingFailed(String errorMsg) {
        // The error message is not shown; only the spinner and the load-more footer are reset.
        hotSwipeRefreshLayout.setRefreshing(false);
        hotRankListAdapter.loadMoreComplete();
    }

    @Override
    public void newHankingSuccess(RankingBean.DataBean bean) {
        // Same page handling as hotHankingSuccess, applied to the new list.
        if (newPageNum == 0) {
            newList.clear();
            newList.addAll(bean.getResultList());
            newSwipeRefreshLayout.setRefreshing(false);
            newRankListAdapter.loadMoreComplete();
        } else if (newPageNum >= bean.getTotalPage() - 1) {
            newList.addAll(bean.getResultList());
            newPageNum = bean.getTotalPage() - 1;
            newRankListAdapter.loadMoreEnd();
        }
        newRankListAdapter.notifyDataSetChanged();
    }

    @Override
    public void newHankingFailed(String errorMsg) {
        // Same reset as hotHankingFailed, for the new list.
        newSwipeRefreshLayout.setRefreshing(false);
        newRankListAdapter.loadMoreComplete();
    }

    @Override
    public void worksHankingSuccess(RankingBean.DataBean bean) {
        // Same page handling as hotHankingSuccess, applied to the works list.
        if (worksPageNum == 0) {
            worksList.clear();
            worksList.addAll(bean.getResultList());
            worksSwipeRefreshLayout.setRefreshing(false);
            worksRankListAdapter.loadMoreComplete();
        } else if (worksPageNum >= bean.getTotalPage() - 1) {
            worksList.addAll(bean.getResultList());
            worksPageNum = bean.getTotalPage() - 1;
            worksRankListAdapter.loadMoreEnd();
        }
        worksRankListAdapter.notifyDataSetChanged();
    }

    @Override
    public void worksHankingFailed(String errorMsg) {
        // Same reset as hotHankingFailed, for the works list.
        worksSwipeRefreshLayout.setRefreshing(false);
        worksRankListAdapter.loadMoreComplete();
    }

    @Override
    public void subHankingSuccess(RankingBean.DataBean bean) {
        // Same page handling as hotHankingSuccess, applied to the sub list.
        if (subPageNum == 0) {
            subList.clear();
            subList.addAll(bean.getResultList());
            subSwipeRefreshLayout.setRefreshing(false);
            subRankListAdapter.loadMoreComplete();
        } else if (subPageNum >= bean.getTotalPage() - 1) {
            subList.addAll(bean.getResultList());
            subPageNum = bean.getTotalPage() - 1;
            subRankListAdapter.loadMoreEnd();
        }
        subRankListAdapter.notifyDataSetChanged();
    }

    @Override
    public void subHankingFailed(String errorMsg) {
        // Same reset as hotHankingFailed, for the sub list.
        subSwipeRefreshLayout.setRefreshing(false);
        subRankListAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // Requests page 0 of the selected tab only. Its counter is then reset to 0, so that list's
        // success callback takes the replace branch.
        requestRankList(rankType, 0);
        switch (rankType) {
            case 0:
                hotPageNum = 0;
                break;
            case 1:
                newPageNum = 0;
                break;
            case 2:
                worksPageNum = 0;
                break;
            case 3:
                subPageNum = 0;
                break;
        }
    }

    /**
     * Builds the query parameters with a fixed page size of 10, then routes them to the presenter
     * method for the index. Pages are counted from 0 here, and an index outside 0 to 3 sends
     * nothing.
     */
    private void requestRankList(int rankType, int pageNum) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", String.valueOf(pageNum));
        hashMap.put("pageSize", "10");
        switch (rankType) {
            case 0:
                rankingPre.hotHanking(hashMap);
                break;
            case 1:
                rankingPre.newHanking(hashMap);
                break;
            case 2:
                rankingPre.worksHanking(hashMap);
                break;
            case 3:
                rankingPre.subHanking(hashMap);
                break;
        }
    }

    private void pushDesignerActivity(String id) {
        Intent intent = new Intent(getActivity(), DesignerActivity.class);
        // The id must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException; it is passed as an Integer extra under "userID".
        intent.putExtra("userID", Integer.valueOf(id));
        startActivity(intent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. A keyword that is empty after trimming just shows a
        // toast and leaves the text in the box.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyWord = commonSearchEdit.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtils.show(getString(R.string.please_input_key_word));
            } else {
                // Clears the box and hides the keyboard before SearchActivity is opened with the
                // keyword.
                commonSearchEdit.setText("");
                PhoneInfoUtil.hideKeyBoard(getActivity(), commonSearchEdit);
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("keyWord", keyWord));
            }
        }
        // Returning false reports the action as not consumed, so the editor's default handling
        // still runs.
        return false;
    }
}

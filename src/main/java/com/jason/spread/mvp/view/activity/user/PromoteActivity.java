/*
 * Shows three promotion counts and a paged list of promotion records, fetched through a
 * PromoteImpl presenter that answers via getInfoSuccess, getListSuccess and failed. initData and
 * pull-to-refresh both load the counts and page 0, and pull-up asks for the next page while
 * haveMore holds. The listeners and the callbacks share pageNum, haveMore and loadingMore. Page 0
 * replaces the list, later pages append, an empty page stops paging, and a failed load-more steps
 * pageNum back.
 */
package com.jason.spread.mvp.view.activity.user;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jason.spread.R;
import com.jason.spread.adapter.PromoteListAdapter;
import com.jason.spread.bean.PromoteListBean;
import com.jason.spread.bean.PromotePeopleBean;
import com.jason.spread.mvp.presenter.PromotePre;
import com.jason.spread.mvp.presenter.impl.PromotePreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.impl.PromoteImpl;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PromoteActivity extends BaseActivity implements PromoteImpl {

    @BindView(R.id.promote_num)
    TextView promoteNum;
    @BindView(R.id.promote_month_num)
    TextView promoteMonthNum;
    @BindView(R.id.promote_day_num)
    TextView promoteDayNum;

    @BindView(R.id.root_promote)
    LinearLayout rootPromote;
    @BindView(R.id.promote_recycler)
    RecyclerView promoteRecycler;
    @BindView(R.id.swipe)
    SmartRefreshLayout swipe;


    private PromotePreImpl promotePre;


    private PromoteListAdapter listAdapter;
    private List<PromoteListBean.DataBean.ResultListBean> list = new ArrayList<>();

    /**
     * pageNum is zero-based, and 0 also tells getListSuccess to clear the rows before adding.
     * pageSize is sent unchanged with every request.
     */
    private int pageNum = 0, pageSize = 10;

    /**
     * Set false only by an empty page, and set back to true only by a refresh.
     */
    private boolean haveMore = true;

    /**
     * True while a load-more request for a later page is waiting for its response.
     */
    private boolean loadingMore = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote;
    }

    @Override
    protected void initView() {

        //标题栏样式设置
        new CommonTitleUtil(rootPromote).setTitle(PromoteActivity.this, "我的推广", true);
        listAdapter = new PromoteListAdapter(R.layout.item_promote_list, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        promoteRecycler.setLayoutManager(manager);
        promoteRecycler.setAdapter(listAdapter);

        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 0;
                haveMore = true;
                promotePre.getPromoteInfo();
                promotePre.getPromoteList(pageNum, pageSize);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (haveMore) {
                    // Example: with pages 0 and 1 shown, a pull sends page 2 and flags the
                    // request, so failed can return pageNum to 1.
                    pageNum++;
                    loadingMore = true;
                    promotePre.getPromoteList(pageNum, pageSize);
                }else {
                    // With paging over, the footer is closed after 1000 ms as a success with no
                    // more data, and no request is made.
                    refreshLayout.finishLoadMore(1000,true,true);
                }
            }
        });

    }

    @Override
    protected void initData() {
        if (promotePre == null) {
            promotePre = new PromotePre(this);
        }
        promotePre.getPromoteInfo();
        promotePre.getPromoteList(pageNum, pageSize);

    }

    @Override
    public void getInfoSuccess(Object bean) {
        PromotePeopleBean.DataBean dataBean = (PromotePeopleBean.DataBean) bean;
        promoteNum.setText(String.valueOf(dataBean.getPersonAll()));
        promoteMonthNum.setText(String.valueOf(dataBean.getPersonMonth()));
        promoteDayNum.setText(String.valueOf(dataBean.getPersonDay()));

    }

    @Override
    public void getListSuccess(Object bean) {
        // Both indicators are closed whichever gesture started this load.
        swipe.finishRefresh();
        swipe.finishLoadMore();
        loadingMore = false;
        PromoteListBean.DataBean dataBean = (PromoteListBean.DataBean) bean;
        // A refresh replaces the old rows, so a first page that comes back empty leaves the list
        // empty.
        if (pageNum == 0) {
            list.clear();
            listAdapter.notifyDataSetChanged();
        }
        // Only an empty page ends paging. A page of 4 out of 10 still lets the next pull ask for
        // pageNum + 1, and only that empty answer sets haveMore to false.
        if (dataBean.getResultList().size() == 0) {
            haveMore = false;
            return;
        }
        list.addAll(dataBean.getResultList());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        // A failed load-more puts the page number back so the same page is asked for again.
        if (loadingMore) {
            loadingMore = false;
            pageNum--;
        }
        swipe.finishRefresh();
        swipe.finishLoadMore();
    }
}

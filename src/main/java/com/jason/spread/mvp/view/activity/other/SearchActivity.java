/*
 * Shows search results for a keyword in two lists, designers and works, one visible at a time as
 * picked by the two tab buttons. A keyword comes either from the "keyWord" extra, searched at once
 * in initData, or from the keyboard search action. Refresh, load-more and the search action each
 * call the presenter with the visible tab's own page counter. The presenter answers through
 * searchSuccess or failed, which stop the refresh indicators and merge the page into the matching
 * list. The isDesigner flag picks the list, counter and type string that every one of these paths
 * uses. When the "target" extra is "back", tapping a designer returns it to the caller instead of
 * opening the designer page.
 */
package com.jason.spread.mvp.view.activity.other;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.spread.R;
import com.jason.spread.adapter.SearchResultDesignerAdapter;
import com.jason.spread.adapter.SearchResultWorkAdapter;
import com.jason.spread.bean.SearchBean;
import com.jason.spread.mvp.presenter.SearchPre;
import com.jason.spread.mvp.presenter.impl.SearchPreImpl;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.designer.DesignerWorkDetailsActivity;
import com.jason.spread.mvp.view.impl.SearchImpl;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements SearchImpl, TextView.OnEditorActionListener {

    //搜索全部
    public static final String SEARCH_ALL = "all";
    //搜索设计师
    public static final String SEARCH_DESIGNERS = "designer";
    //搜索作品
    public static final String SEARCH_WORKS = "product";
    //搜索视频
    public static final String SEARCH_VIDEOS = "video";
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.root_search)
    LinearLayout rootSearch;
    @BindView(R.id.search_designer_recycler)
    RecyclerView searchDesignerRecycler;
    @BindView(R.id.search_work_recycler)
    RecyclerView searchWorkRecycler;
    @BindView(R.id.designer_btn)
    TextView designerBtn;
    @BindView(R.id.work_btn)
    TextView workBtn;
    @BindView(R.id.swipe)
    SmartRefreshLayout swipe;
    private SearchResultDesignerAdapter designerAdapter;
    private SearchResultWorkAdapter workAdapter;
    /**
     * Last keyword searched; refresh and load-more send this same value again rather than reading
     * the edit box.
     */
    private String keyWord;
    private SearchPreImpl searchPre;
    /**
     * Type string for the next request; every path except initData rewrites it to "designer" or
     * "product" just before calling the presenter.
     */
    private String type;
    /**
     * Backing lists handed to the adapters; they are cleared and refilled in place and then
     * notified, never reassigned.
     */
    private List<SearchBean.DataBean.DesignerBean> designerList = new ArrayList<>();
    private List<SearchBean.DataBean.ProductBean> workList = new ArrayList<>();
    /**
     * Separate page counters per tab, both starting at 1, so switching tabs keeps each tab's
     * paging position.
     */
    private int designerPageNum = 1;
    private int workPageNum = 1;
    /**
     * True while the designer tab is the one in use; decides which list, counter and type each
     * request and result belongs to.
     */
    private boolean isDesigner = true;
    /**
     * Either "next", which opens the designer page on a tap, or "back", which hands the chosen
     * designer back and closes this screen.
     */
    private String target = "next";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its SearchImpl, so results come back to
        // searchSuccess and failed.
        searchPre = new SearchPre(this);

        new CommonTitleUtil(rootSearch).setTitle(this, getString(R.string.title_search), true);
        // The keyboard's search action is handled in onEditorAction below.
        searchEt.setOnEditorActionListener(this);
        //设置RecyclerView
        designerAdapter = new SearchResultDesignerAdapter(R.layout.item_search_designer, designerList);
        designerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In "back" mode the chosen bean is handed over through the static
                // DBUtil.DESIGNER_OF_CHOOSE field, so the caller reads it after this screen
                // finishes.
                if (target.equals("back")) {
                    DBUtil.DESIGNER_OF_CHOOSE = designerList.get(position);
                    finish();
                } else {
                    startActivity(new Intent(SearchActivity.this, DesignerActivity.class)
                            .putExtra("userID", designerList.get(position).getUserId()));
                }
            }
        });
        // Both recyclers get a vertical layout manager and have nested scrolling turned off.
        LinearLayoutManager designerLayoutManager = new LinearLayoutManager(this);
        designerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchDesignerRecycler.setLayoutManager(designerLayoutManager);
        searchDesignerRecycler.setAdapter(designerAdapter);
        searchDesignerRecycler.setNestedScrollingEnabled(false);
        workAdapter = new SearchResultWorkAdapter(R.layout.item_search_designer, workList);
        // A work tap opens its detail page with both the stock id and the owner's user id.
        workAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 打开作品详情页面
                startActivity(new Intent(SearchActivity.this, DesignerWorkDetailsActivity.class)
                        .putExtra("miniShopStockId", workList.get(position).getMiniShopStockId())
                        .putExtra("userId", workList.get(position).getUserId()));
            }
        });
        LinearLayoutManager workLayoutManager = new LinearLayoutManager(this);
        workLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        searchWorkRecycler.setLayoutManager(workLayoutManager);
        searchWorkRecycler.setAdapter(workAdapter);
        searchWorkRecycler.setNestedScrollingEnabled(false);

        //设置刷新
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the visible tab's list at once, so stale rows vanish before page
                // 1 arrives; the other tab's list is left as it is.
                if (isDesigner) {
                    type = "designer";
                    designerPageNum = 1;
                    designerList.clear();
                    designerAdapter.notifyDataSetChanged();
                    searchPre.search(keyWord, type, designerPageNum);
                } else {
                    type = "product";
                    workPageNum = 1;
                    workList.clear();
                    workAdapter.notifyDataSetChanged();
                    searchPre.search(keyWord, type, workPageNum);
                }
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the counter before the request. For example, the designer tab
                // on page 2 asks for page 3, and failed steps it back to 2 if that request fails.
                if (isDesigner) {
                    designerPageNum++;
                    type = "designer";
                    searchPre.search(keyWord, type, designerPageNum);
                } else {
                    workPageNum++;
                    type = "product";
                    searchPre.search(keyWord, type, workPageNum);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A null or empty keyword from the extra stops initData below, before anything is
        // searched.
        keyWord = getIntent().getStringExtra("keyWord");
        // A missing "type" extra (RankFragment, SubscibeFragment) falls back to designers.
        type = (getIntent().getStringExtra("type") == null) ? SEARCH_DESIGNERS : getIntent().getStringExtra("type");
        // Any value other than "back" behaves like "next" in the designer click handler.
        target = (getIntent().getStringExtra("target")==null) ? "next" : getIntent().getStringExtra("target");
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        searchEt.setText(keyWord);
        // Any type other than "designer", including "all" and "video", sets isDesigner false, so
        // results go to the works list.
        isDesigner = type.equals("designer") ? true : false;
        // The first request uses the type exactly as received and page 1, which matches both
        // counters' starting value.
        searchPre.search(keyWord, type, 1);
    }

    @Override
    public void searchSuccess(SearchBean.DataBean data) {
        HashMap<String, String> map = new HashMap<>();
        // Both indicators are finished whichever gesture started the request, since only one can
        // be running.
        swipe.finishRefresh();
        swipe.finishLoadMore();
        if (isDesigner) {
            // The analytics map records which tab searched and whether this page returned any
            // rows; an empty later page also records "否".
            map.put("CompleteSsearch_type","设计师");
            map.put("CompleteSsearch_result",data.getDesigner().size() > 0 ? "是" : "否");
            // Page 1 replaces the list and later pages append. For example, 10 designers on page 1
            // give 10 rows, and 10 more on page 2 give 20.
            if (designerPageNum == 1) {
                designerList.clear();
            }
            designerList.addAll(data.getDesigner());
            designerAdapter.notifyDataSetChanged();
        } else {
            map.put("CompleteSsearch_type","作品");
            map.put("CompleteSsearch_result",data.getProduct().size() > 0 ? "是" : "否");
            if (workPageNum == 1) {
                workList.clear();
            }
            workList.addAll(data.getProduct());
            workAdapter.notifyDataSetChanged();
        }
        // One analytics event is sent per successful response, including load-more pages.
        MobclickAgent.onEvent(this,"CompleteSsearch_Page",map);
    }

    @OnClick({R.id.designer_btn, R.id.work_btn})
    void click(View v) {
        // Switching tabs only swaps which recycler is visible and which label is black versus
        // grey; it starts no search, so the newly shown list keeps what it held.
        switch (v.getId()) {
            case R.id.designer_btn:
                isDesigner = true;
                searchDesignerRecycler.setVisibility(View.VISIBLE);
                searchWorkRecycler.setVisibility(View.GONE);
                designerBtn.setTextColor(getResources().getColor(R.color.colorBlack));
                workBtn.setTextColor(Color.parseColor("#C0C0C0"));
                break;
            case R.id.work_btn:
                isDesigner = false;
                searchDesignerRecycler.setVisibility(View.GONE);
                searchWorkRecycler.setVisibility(View.VISIBLE);
                workBtn.setTextColor(getResources().getColor(R.color.colorBlack));
                designerBtn.setTextColor(Color.parseColor("#C0C0C0"));
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // The keyword is trimmed, and a blank one only shows a toast.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyWord = searchEt.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtils.show(getString(R.string.please_input_key_word));
            } else {
                // A search restarts only the visible tab at page 1, so the hidden tab keeps
                // results for the previous keyword until it is refreshed.
                PhoneInfoUtil.hideKeyBoard(this, searchEt);
                if (isDesigner) {
                    type = "designer";
                    designerPageNum = 1;
                    designerList.clear();
                    designerAdapter.notifyDataSetChanged();
                    searchPre.search(keyWord, type, designerPageNum);
                } else {
                    type = "product";
                    workPageNum = 1;
                    workList.clear();
                    workAdapter.notifyDataSetChanged();
                    searchPre.search(keyWord, type, workPageNum);
                }

            }
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }

    /**
     * Both indicators are stopped as unsuccessful. The lists are not touched; a failed load-more
     * steps the visible tab's page back so the same page is requested again.
     */
    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        // isLoading separates a failed load-more from a failed refresh. A refresh already set the
        // counter to 1, and the "> 1" check keeps the counter from dropping below 1.
        if (swipe.isLoading()) {
            if (isDesigner && designerPageNum > 1) {
                designerPageNum--;
            } else if (!isDesigner && workPageNum > 1) {
                workPageNum--;
            }
        }
        swipe.finishLoadMore(false);
        swipe.finishRefresh(false);
    }

}

/*
 * Shows a paged ranking of designers. On page 0 the first three entries fill fixed podium views
 * and the rest fill a RecyclerView; later pages are appended to that list. HomePre loads each page
 * and reports back through getRankListSuccess or failed. pageNum, totalPage and rankList are
 * shared between those callbacks and the refresh and load-more listeners. Tapping a podium slot or
 * a list row logs an analytics event with the designer's id and opens DesignerActivity.
 */
package com.jason.spread.mvp.view.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jason.spread.R;
import com.jason.spread.adapter.HomeRankAdapter;
import com.jason.spread.bean.HomeRankBean;
import com.jason.spread.bean.RecommendBean;
import com.jason.spread.mvp.presenter.HomePre;
import com.jason.spread.mvp.presenter.impl.HomePreImpl;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.impl.HomeImpl;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeRankActivity extends FragmentActivity implements HomeImpl {

    @BindView(R.id.home_rank_first_head)
    CircleImageView homeRankFirstHead;
    @BindView(R.id.home_rank_first_name)
    TextView homeRankFirstName;
    @BindView(R.id.home_rank_first_value)
    TextView homeRankFirstValue;
    @BindView(R.id.home_rank_recycle)
    RecyclerView homeRankRecycle;
    @BindView(R.id.home_rank_second_head)
    CircleImageView homeRankSecondHead;
    @BindView(R.id.home_rank_second_name)
    TextView homeRankSecondName;
    @BindView(R.id.home_rank_second_value)
    TextView homeRankSecondValue;
    @BindView(R.id.home_rank_third_head)
    CircleImageView homeRankThirdHead;
    @BindView(R.id.home_rank_third_name)
    TextView homeRankThirdName;
    @BindView(R.id.home_rank_third_value)
    TextView homeRankThirdValue;
    @BindView(R.id.home_rank_close)
    ImageView homeRankClose;
    @BindView(R.id.home_rank_first)
    LinearLayout homeRankFirst;
    @BindView(R.id.home_rank_second)
    LinearLayout homeRankSecond;
    @BindView(R.id.home_rank_third)
    LinearLayout homeRankThird;
    @BindView(R.id.mine_care_swipe)
    SmartRefreshLayout swipe;

    /**
     * Presenter that loads rank pages; its results come back through the HomeImpl callbacks below.
     */
    private HomePreImpl homePre;
    /**
     * Podium user ids, filled from page 0; they stay 0 until that page arrives, so an early tap
     * opens DesignerActivity with id 0.
     */
    private int firstUserId, secondUserId, thirdUserId;
    /**
     * Backing list shared with the adapter; it holds every ranked entry except the podium three.
     */
    private List<HomeRankBean.DataBean.ResultListBean> rankList = new ArrayList<>();
    private HomeRankAdapter adapter;
    /**
     * pageNum is the 0-based index of the last requested page; totalPage is the capped page count
     * taken from the last page-0 response.
     */
    private int pageNum = 0, totalPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_rank);
        ButterKnife.bind(this);
        PhoneInfoUtil.transparencyBar(this);
        initView();
    }

    private void initView() {
        homePre = new HomePre(this);
        // Page 0 is requested at once; its result fills both the podium and the list.
        homePre.getRankList(pageNum);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        homeRankRecycle.setLayoutManager(manager);
        adapter = new HomeRankAdapter(R.layout.item_home_rank, rankList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //item被点击埋点
                HashMap<String, String> keyValueMap = new HashMap<>();
                // A row position indexes rankList directly because the adapter was built on that
                // same list.
                keyValueMap.put("AppreciateDesigner_id", String.valueOf(rankList.get(position).getUserId()));
                MobclickAgent.onEvent(HomeRankActivity.this, "AppreciateDesigner_Click", keyValueMap);
                startActivity(new Intent(HomeRankActivity.this, DesignerActivity.class).putExtra("userID", rankList.get(position).getUserId()));
            }
        });
        homeRankRecycle.setAdapter(adapter);
        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 0 sends the success callback into its page-0 branch, which clears
                // the list and refills the podium.
                pageNum = 0;
                homePre.getRankList(pageNum);
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPage 9 the valid pages are 0 to 8: at pageNum 7 page 8 is requested,
                // and at pageNum 8 the check 8 < 8 fails and nothing more is loaded.
                if (pageNum < totalPage - 1) {
                    pageNum++;
                    homePre.getRankList(pageNum);
                } else {
                    //最后一页/
                    refreshLayout.finishLoadMore(1000, true, true);
                }
            }
        });
    }

    @OnClick(R.id.home_rank_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getRecommendSuccess(List<RecommendBean.DataBean> dataBean) {

    }

    @Override
    public void getRankListSuccess(HomeRankBean.DataBean dataBean) {
        // Both indicators are finished because a success may answer either a refresh or a
        // load-more.
        swipe.finishRefresh();
        swipe.finishLoadMore();
        // pageNum tells the two response kinds apart; 0 means a first load or a refresh.
        if (pageNum == 0) {
            if (rankList.size() > 0) {
                rankList.clear();
            }
            List<HomeRankBean.DataBean.ResultListBean> tempList = dataBean.getResultList();
            // The server's page count is capped at 9: a total of 15 becomes 9, and a total of 4
            // stays 4.
            totalPage = Math.min(9, dataBean.getTotalPage());
            // The first three entries go to the podium and are skipped here, so page 0 needs at
            // least three entries for subList and the get calls below.
            rankList.addAll(tempList.subList(3, tempList.size()));
            GlideUtil.load(tempList.get(0).getHeadUrl(), homeRankFirstHead);
            homeRankFirstName.setText(String.valueOf(tempList.get(0).getNickName()));
            homeRankFirstValue.setText(String.valueOf(tempList.get(0).getPraiseAndReward()));
            firstUserId = tempList.get(0).getUserId();
            GlideUtil.load(tempList.get(1).getHeadUrl(), homeRankSecondHead);
            homeRankSecondName.setText(String.valueOf(tempList.get(1).getNickName()));
            homeRankSecondValue.setText(String.valueOf(tempList.get(1).getPraiseAndReward()));
            secondUserId = tempList.get(1).getUserId();
            GlideUtil.load(tempList.get(2).getHeadUrl(), homeRankThirdHead);
            homeRankThirdName.setText(String.valueOf(tempList.get(2).getNickName()));
            homeRankThirdValue.setText(String.valueOf(tempList.get(2).getPraiseAndReward()));
            thirdUserId = tempList.get(2).getUserId();
        } else {
            List<HomeRankBean.DataBean.ResultListBean> tempList = dataBean.getResultList();
            // Later pages are appended whole, with no podium split.
            rankList.addAll(tempList);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        // A failed load-more leaves pageNum on the page that did not load, so step it back.
        if (pageNum > 0) {
            pageNum--;
        }
        // Both indicators are stopped as failed because the request may have been either a refresh
        // or a load-more.
        swipe.finishLoadMore(false);
        swipe.finishRefresh(false);
    }

    @OnClick({R.id.home_rank_first, R.id.home_rank_second, R.id.home_rank_third})
    public void onViewClicked(View view) {
        // Stays 0 when the view's id matches none of the podium ids.
        int designerId = 0;
        switch (view.getId()) {
            case R.id.home_rank_first:
                designerId = firstUserId;
                break;
            case R.id.home_rank_second:
                designerId = secondUserId;
                break;
            case R.id.home_rank_third:
                designerId = thirdUserId;
                break;
        }
        //item被点击埋点
        HashMap<String, String> keyValueMap = new HashMap<>();
        keyValueMap.put("AppreciateDesigner_id", String.valueOf(designerId));
        MobclickAgent.onEvent(HomeRankActivity.this, "AppreciateDesigner_Click", keyValueMap);
        startActivity(new Intent(HomeRankActivity.this, DesignerActivity.class).putExtra("userID", designerId));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends any pending refresh or load-more so the indicator is not left running while the
        // screen is hidden.
        swipe.finishLoadMore(false);
        swipe.finishRefresh(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume paired on each activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

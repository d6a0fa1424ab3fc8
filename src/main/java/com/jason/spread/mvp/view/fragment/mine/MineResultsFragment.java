/*
 * Shows the user's earnings summary and withdrawal records, and sends the withdraw button to a
 * deposit or certification screen. After the views are set up, the first visible call creates the
 * presenter and requests the summary and the withdrawal list. Their callbacks fill three TextViews
 * and replace the list. The button asks the presenter for certification status, and
 * getIsCertification stores the result and picks the next screen. A MediationDepositEvent reloads
 * both the summary and the list.
 */
package com.jason.spread.mvp.view.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jason.spread.R;
import com.jason.spread.adapter.ResultsListAdapter;
import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.MineKanBanBean;
import com.jason.spread.bean.MineWithdrawalBean;
import com.jason.spread.event.MediationDepositEvent;
import com.jason.spread.mvp.presenter.MineResultsPre;
import com.jason.spread.mvp.presenter.impl.MineResultsPreImpl;
import com.jason.spread.mvp.view.activity.user.DepositCertificationActivity;
import com.jason.spread.mvp.view.activity.user.MediationDepositActivity;
import com.jason.spread.mvp.view.impl.MineResultsImpl;
import com.jason.spread.utils.other.SharedUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineResultsFragment extends Fragment implements MineResultsImpl {


    @BindView(R.id.results_num)
    TextView resultsNum;
    @BindView(R.id.results_already_not_money)
    TextView resultsAlreadyNotMoney;
    @BindView(R.id.results_already_earnings)
    TextView resultsAlreadyEarnings;
    @BindView(R.id.results_list_recycler)
    RecyclerView resultsListRecycler;
    @BindView(R.id.results_go)
    TextView resultsGo;

    @BindView(R.id.result_list_swipe)
    SmartRefreshLayout swipe;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    Unbinder unbinder;

    /**
     * Created in initData or in the event handler. The refresh listener and the button call it
     * directly, so they depend on the fragment having become visible first.
     */
    private MineResultsPreImpl resultsPre;

    private boolean isFirst = true;

    /**
     * Shared with the adapter by reference and refilled in place.
     */
    private List<MineWithdrawalBean.DataBean.ResultListBean> list = new ArrayList<>();
    private ResultsListAdapter resultsListAdapter;

    /**
     * Last not-withdrawn amount as text, null until the first summary arrives.
     */
    private String canMoney;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager layoutManger = new LinearLayoutManager(getActivity());
        layoutManger.setOrientation(RecyclerView.VERTICAL);
        resultsListRecycler.setLayoutManager(layoutManger);
        resultsListAdapter = new ResultsListAdapter(R.layout.item_results_list, list);
        resultsListRecycler.setAdapter(resultsListAdapter);

        swipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Two independent requests are made. Whichever callback runs first finishes the
                // refresh indicator.
                resultsPre.getKanBan();
                resultsPre.getWithdrawal();
            }
        });
        swipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The withdrawal list is not paged here, so load-more always ends after 1000 ms
                // with no more data.
                refreshLayout.finishLoadMore(1000, true, true);
            }
        });
        return view;
    }

    /**
     * Only the first visible call loads data. Later reloads come from pulls or the deposit event.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (isFirst) {
                isFirst = false;
                initData();
            }
        }
    }

    private void initData() {
        if (resultsPre == null) {
            resultsPre = new MineResultsPre(this);
        }
        resultsPre.getKanBan();
        resultsPre.getWithdrawal();
    }

    @OnClick(R.id.results_go)
    public void onClick() {
        // The click only requests certification status. Which screen opens is decided in
        // getIsCertification.
        resultsPre.getCertification();

    }


    @Override
    public void getKanBanSuccess(MineKanBanBean.DataBean data) {
        swipe.finishRefresh();
        swipe.finishLoadMore();
        // Each number goes through String.valueOf, so setText receives text whatever the getter's
        // numeric type.
        resultsNum.setText(String.valueOf(data.getPersonAll()));
        resultsAlreadyNotMoney.setText(String.valueOf(data.getNotWithdrawn()));
        resultsAlreadyEarnings.setText(String.valueOf(data.getMoneyAll()));
        canMoney = String.valueOf(data.getNotWithdrawn());
    }

    @Override
    public void getWithdrawalList(MineWithdrawalBean.DataBean data) {
        swipe.finishRefresh();
        swipe.finishLoadMore();
        // the whole list is reloaded on every request
        list.clear();
        list.addAll(data.getResultList());
        resultsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIsCertification(CertificationBean.DataBean data) {
        // Saves "true" or "false" for the real-name flag before choosing the screen. isStep3
        // returns an object, so toString and the unboxing below both require it to be non-null.
        SharedUtil.set(SharedUtil.IS_REAL_NAME, data.isStep3().toString());
        boolean canWithdrawal = data.isStep3();
        if (canWithdrawal) {
            startActivity(new Intent(getActivity(), MediationDepositActivity.class));
        } else {
            startActivity(new Intent(getActivity(), DepositCertificationActivity.class));
        }
    }

    /**
     * Creates the presenter if needed, because the event can arrive before the fragment was
     * visible.
     */
    @Subscribe
    public void onMediationDepositEvent(MediationDepositEvent event) {
        if (resultsPre == null) {
            resultsPre = new MineResultsPre(this);
        }
        resultsPre.getKanBan();
        resultsPre.getWithdrawal();
    }


    /**
     * Finishes both indicators so a failed pull does not leave a spinner running. No page counter
     * is involved here.
     */
    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
        swipe.finishRefresh();
        swipe.finishLoadMore();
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

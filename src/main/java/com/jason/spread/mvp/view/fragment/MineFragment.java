/*
 * Shows a profile area: a round head image, a horizontal row of icon tabs and a NoScrollViewPager
 * holding three or four child fragments. onCreateView only binds views and registers with
 * EventBus. The first time the fragment becomes visible, initData asks the presenter for user
 * info. getUserInfoSuccess then loads the head image and calls initView, whose tab set depends on
 * whether the user is an intermediary. A tab click updates the shared tabType flags and moves the
 * pager to the same index, and a UserInfoChangeEvent repeats the fetch, which rebuilds the tabs
 * from scratch.
 */
package com.jason.spread.mvp.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jason.spread.R;
import com.jason.spread.adapter.MineFragmentAdapter;
import com.jason.spread.adapter.MineTabAdapter;
import com.jason.spread.bean.CertificationBean;
import com.jason.spread.bean.UserInfoBean;
import com.jason.spread.custom.NoScrollViewPager;
import com.jason.spread.event.UserInfoChangeEvent;
import com.jason.spread.mvp.presenter.UserInfoPre;
import com.jason.spread.mvp.presenter.impl.UserInfoPreImpl;
import com.jason.spread.mvp.view.fragment.mine.MineCareFragment;
import com.jason.spread.mvp.view.fragment.mine.MineCollectFragment;
import com.jason.spread.mvp.view.fragment.mine.MineQaFragment;
import com.jason.spread.mvp.view.fragment.mine.MineResultsFragment;
import com.jason.spread.mvp.view.impl.UserInfoImpl;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("all")
public class MineFragment extends Fragment implements UserInfoImpl, MineTabAdapter.OnMineTabClick {

    @BindView(R.id.contacts_head)
    CircleImageView contactsHead;
    @BindView(R.id.mine_tab_recycle)
    RecyclerView mineTabRecycle;
    @BindView(R.id.mine_view_pager)
    NoScrollViewPager mineViewPager;
    @BindView(R.id.root_mine)
    LinearLayout rootMine;
    Unbinder unbinder;
    /**
     * Icons for unselected and selected tabs, kept parallel to fragmentList so that index i of
     * each list describes the same tab.
     */
    private List<Integer> norList = new ArrayList<>();
    private List<Integer> selList = new ArrayList<>();

    private MineTabAdapter tabAdapter;
    /**
     * One flag per tab with exactly one true; MineTabAdapter uses it to choose which icon each tab
     * shows.
     */
    private Boolean[] tabType;

    private UserInfoPreImpl userInfoPre;
    private int admireType = -1;

    private MineFragmentAdapter pagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Lets initData run only the first time the fragment is shown.
     */
    private boolean isFirst = true;


    public MineFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // onCreateView from failing; onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Only the first true visibility starts the fetch; later visibility changes do nothing here.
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


    /**
     * Rebuilds tabs, pages and adapters from scratch on every user info reply, so the selection
     * always returns to tab 0. An intermediary gets four tabs with MineResultsFragment first;
     * anyone else gets three, starting with MineQaFragment.
     */
    private void initView(boolean isIntermediary) {
        norList.clear();
        selList.clear();
        fragmentList.clear();
        if (isIntermediary) {
            //是否是中介
            norList.add(R.drawable.icon_result);
            selList.add(R.drawable.icon_result_down);
            fragmentList.add(new MineResultsFragment());
        }
        norList.add(R.drawable.icon_answer);
        norList.add(R.drawable.icon_guanzhu);
        norList.add(R.drawable.icon_star);
        selList.add(R.drawable.icon_answer_down);
        selList.add(R.drawable.icon_guanzhu_down);
        selList.add(R.drawable.icon_star_down);
        fragmentList.add(new MineQaFragment());
        fragmentList.add(new MineCareFragment());
        fragmentList.add(new MineCollectFragment());
        // Sized from norList after it is filled, so it has 4 or 3 entries, with tab 0 selected.
        tabType = new Boolean[norList.size()];
        Arrays.fill(tabType, false);
        tabType[0] = true;

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mineTabRecycle.setLayoutManager(manager);
        tabAdapter = new MineTabAdapter(norList, selList);
        tabAdapter.setData(tabType);
        tabAdapter.setOnMineTabClick(this);
        mineTabRecycle.setAdapter(tabAdapter);

        pagerAdapter = new MineFragmentAdapter(getChildFragmentManager(), getActivity(), fragmentList);
        mineViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive while switching tabs, so no page
        // is recreated.
        mineViewPager.setOffscreenPageLimit(norList.size());

    }

    private void initData() {
        // The presenter is created lazily and shared with onUserInfoChangeMessageEvent, so
        // whichever runs first creates it.
        if (userInfoPre == null) {
            userInfoPre = new UserInfoPre(this);
        }
        userInfoPre.getUserInfo();
    }


    @Override
    public void getIsCertificationSuccess(CertificationBean.DataBean data) {

    }


    @Override
    public void getUserInfoSuccess(UserInfoBean.DataBean dataBean) {
        if (contactsHead == null) {
            // The view is gone: the screen was closed or recreated before the reply came.
            return;
        }
        // An empty head URL leaves the current image as it is.
        if (!"".equals(dataBean.getPubHeadUrl())) {
            GlideUtil.load(dataBean.getPubHeadUrl(), contactsHead);
        }
        initView(dataBean.isIntermediary());
    }

    @Override
    public void setUserHeadSuccess() {

    }

    @Override
    public void onMineTabClick(int pos) {
        // Clears every flag before setting the clicked one, which keeps exactly one tab selected;
        // pos must be within tabType.
        Arrays.fill(tabType, false);
        tabType[pos] = true;
        tabAdapter.setData(tabType);
        tabAdapter.notifyDataSetChanged();
        mineViewPager.setCurrentItem(pos);
        // Index 1 is MineQaFragment when the results tab exists and MineCareFragment otherwise;
        // only that tab gets the #EDEFF2 background, and every other tab gets white.
        rootMine.setBackgroundColor(Color.parseColor(pos == 1 ? "#EDEFF2" : "#FFFFFF"));
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Fetches user info again whenever the user's data changes; the reply rebuilds the tabs
     * through getUserInfoSuccess.
     */
    @Subscribe
    public void onUserInfoChangeMessageEvent(UserInfoChangeEvent event) {
        if (userInfoPre == null) {
            userInfoPre = new UserInfoPre(this);
        }
        userInfoPre.getUserInfo();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is the state getUserInfoSuccess checks for when a
        // reply arrives late.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

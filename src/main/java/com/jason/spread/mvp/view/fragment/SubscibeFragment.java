/*
 * Shows the user's subscribed designers and a list of past live broadcasts, and provides a search
 * box. Each time the fragment becomes visible, initData asks a new SubPre for both lists, and its
 * callbacks refill the lists that the adapters share and reveal the matching rows. Tapping a
 * designer whose room is open starts a chain of calls: a live-status request, then, if the room is
 * live, a permission request, then the player screen. That chain depends on roomData being stored
 * by the status callback before the permission callback reads it. Pressing the keyboard's search
 * action opens the search screen with the typed keyword.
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
import com.jason.spread.adapter.BuyTabAdapter;
import com.jason.spread.adapter.LiveHistoryAdapter;
import com.jason.spread.adapter.SubListAdapter;
import com.jason.spread.adapter.SubTabAdapter;
import com.jason.spread.bean.LiveHistoryBean;
import com.jason.spread.bean.SubDesignerBean;
import com.jason.spread.mvp.presenter.DesignerLiveStatusPre;
import com.jason.spread.mvp.presenter.OpenLivePre;
import com.jason.spread.mvp.presenter.SubPre;
import com.jason.spread.mvp.presenter.impl.DesignerLiveStatusPreImpl;
import com.jason.spread.mvp.presenter.impl.OpenLivePreImpl;
import com.jason.spread.mvp.presenter.impl.SubPreImpl;
import com.jason.spread.mvp.view.activity.other.LiveWithOutActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.activity.other.VideoPlayActivity;
import com.jason.spread.mvp.view.impl.DesignerLiveStatusImpl;
import com.jason.spread.mvp.view.impl.OpenLiveImpl;
import com.jason.spread.mvp.view.impl.SubscibeImpl;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.tencent.live.LivePlayActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 页面：订阅购买
 */
public class SubscibeFragment extends Fragment implements SubListAdapter.OnSubItemClick,
        SubscibeImpl, OpenLiveImpl, DesignerLiveStatusImpl, TextView.OnEditorActionListener {

    /**
     * Holds the ButterKnife binding created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.common_search_edit)
    EditText commonSearchEdit;//搜索框
    @BindView(R.id.sub_recycler_tab)
    RecyclerView subRecyclerTab;//订阅
    @BindView(R.id.sub_recycler_list)
    RecyclerView subRecyclerList;
    @BindView(R.id.buy_recycler_tab)
    RecyclerView buyRecyclerTab;//购买
    @BindView(R.id.buy_recycler_list)
    RecyclerView buyRecyclerList;

    /**
     * Gets the same list instance as subDesignerList, so refilling that list in place and
     * notifying is enough to update the row.
     */
    private SubListAdapter subListAdapter;
    private List<SubDesignerBean.DataBean> subDesignerList = new ArrayList<>();

    private LiveHistoryAdapter liveHistoryAdapter;
    /**
     * Set by getDesignerLiveStatusSuccess and read by getPerMissionSuccess, so it holds the room
     * from the most recent status reply whose roomStatus was 1.
     */
    private JSONObject roomData;
    /**
     * Both presenters are built when the fragment is constructed, with this fragment as their
     * callback view.
     */
    private OpenLivePreImpl openLivePre = new OpenLivePre(this);
    private DesignerLiveStatusPreImpl liveStatusPre = new DesignerLiveStatusPre(this);
    private boolean isCanLive = false;

    /**
     * Shared with liveHistoryAdapter, and click positions index straight into it, so it must be
     * refilled in place rather than replaced.
     */
    private List<LiveHistoryBean.DataBean.ResultListBean> liveHistoryList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscibe, container, false);
        // Binding must come before initView, because initView dereferences the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on every visible hint, not just the first, so both lists are fetched again
        // whenever the user returns to this page.
        if (isVisibleToUser)
            initData();
    }

    private void initView() {
        //订阅
        String tab[] = {getString(R.string.sub_tab_1)};
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(getActivity());
        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subRecyclerTab.setLayoutManager(tabLayoutManager);
        SubTabAdapter tabAdapter = new SubTabAdapter(tab);
        // Clicks on the single subscription tab are deliberately ignored.
        tabAdapter.setOnSubTabClick(tabIndex -> { });
        subRecyclerTab.setAdapter(tabAdapter);

        LinearLayoutManager listLayoutManager = new LinearLayoutManager(getActivity());
        listLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subListAdapter = new SubListAdapter(getActivity(), subDesignerList);
        subListAdapter.setOnSubItemClick(this);
        subRecyclerList.setLayoutManager(listLayoutManager);
        subRecyclerList.setAdapter(subListAdapter);

        //购买
        String buyTab[] = {getString(R.string.buy_tab_1)};
        LinearLayoutManager buyTabLayoutManager = new LinearLayoutManager(getActivity());
        buyTabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        buyRecyclerTab.setLayoutManager(buyTabLayoutManager);
        buyRecyclerTab.setAdapter(new BuyTabAdapter(buyTab));

        LinearLayoutManager buyListLayoutManager = new LinearLayoutManager(getActivity());
        buyListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //历史直播
        liveHistoryAdapter = new LiveHistoryAdapter(R.layout.item_buy_list, liveHistoryList);
        liveHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                // The adapter position is used as an index into liveHistoryList, which works only
                // because the adapter holds that same list.
                intent.putExtra("video_path", liveHistoryList.get(position).getMediaUrl());
                intent.putExtra("video_title", liveHistoryList.get(position).getTitle());
                startActivity(intent);
            }
        });
        buyRecyclerList.setLayoutManager(buyListLayoutManager);
        commonSearchEdit.setOnEditorActionListener(this);
    }

    private void initData() {
        // A fresh presenter is made on each call, and its two requests are independent, so their
        // callbacks may arrive in either order.
        SubPreImpl subPre = new SubPre(this);
        subPre.getLiveDesigner();//订阅
        subPre.getHistory();//历史
    }

    //设计师item点击
    @Override
    public void OnSubItemClick(SubDesignerBean.DataBean.LiveInfoBean liveInfoBean) {
        // An open room first has its live status checked; a closed room opens the no-live screen
        // with its roomType instead.
        if (liveInfoBean.isIsOpen()) {
            liveStatusPre.getDesignerLiveStatus(liveInfoBean.getRoomId());
        } else {
            startActivity(new Intent(getActivity(), LiveWithOutActivity.class)
                    .putExtra("roomType", liveInfoBean.getRoomType()));
        }
    }


    @Override
    public void getLiveDesignerSuccess(List<SubDesignerBean.DataBean> subDesignerBeanList) {
        // Rows are shown only for a non-empty result; an empty result leaves their visibility as
        // it was.
        if (subDesignerBeanList.size() > 0) {
            subRecyclerTab.setVisibility(View.VISIBLE);
            subRecyclerList.setVisibility(View.VISIBLE);
        }
        // Clearing and refilling keeps the list instance that subListAdapter holds, so
        // notifyDataSetChanged reflects the new data.
        if (subDesignerList.size() > 0)
            subDesignerList.clear();
        subDesignerList.addAll(subDesignerBeanList);
        subListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHistorySuccess(LiveHistoryBean.DataBean dataBean) {
        if (dataBean.getResultList().size() > 0) {
            buyRecyclerTab.setVisibility(View.VISIBLE);
            buyRecyclerList.setVisibility(View.VISIBLE);
        }
        if (liveHistoryList.size() > 0)
            liveHistoryList.clear();
        liveHistoryList.addAll(dataBean.getResultList());
        // Setting the adapter again, rather than notifying it, makes the recycler rebind every row
        // from the refilled list.
        buyRecyclerList.setAdapter(liveHistoryAdapter);
    }

    @Override
    public void openLiveSuccess() {

    }

    @Override
    public void closeLiveSuccess() {

    }


    @Override
    public void getDesignerLiveStatusSuccess(JSONObject roomData) {
        try {
            // Only roomStatus 1 continues to the permission request; any other status does
            // nothing. A missing key throws JSONException, which is only logged.
            if (roomData.getInt("roomStatus") == 1) {
                this.roomData = roomData;
                openLivePre.getLivePerMission();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPerMissionSuccess(String... str) {

        try {
            Intent intent = new Intent(getActivity(), LivePlayActivity.class);
            // The presenter passes the signature first and the user id second, so at least two
            // values are needed.
            intent.putExtra("user_id", str[1]);
            intent.putExtra("sign", str[0]);
            // Any key missing from the stored roomData throws JSONException before startActivity,
            // so no player opens.
            intent.putExtra("room_id", roomData.getString("roomId"));
            intent.putExtra("owner_url", roomData.getString("ownerUrl"));
            intent.putExtra("owner_name", roomData.getString("ownerName"));
            intent.putExtra("owner_fav", roomData.getBoolean("isFav"));
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    //搜索框回车监听
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //判断是否是搜索键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimming makes input consisting only of spaces count as empty, which shows the
            // prompt instead of searching.
            String keyWord = commonSearchEdit.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord))
                ToastUtils.show(getString(R.string.please_input_key_word));
            else {
                // The box is cleared before launching, so returning from the search screen shows
                // an empty field.
                commonSearchEdit.setText("");
                startActivity(new Intent(getActivity(), SearchActivity.class)
                        .putExtra("keyWord", keyWord));
                PhoneInfoUtil.hideKeyBoard(getActivity(), commonSearchEdit);
            }
        }
        // Returning false leaves the event unconsumed, so the default editor-action handling still
        // runs.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so late presenter callbacks must not touch
        // them afterwards.
        unbinder.unbind();
    }


}

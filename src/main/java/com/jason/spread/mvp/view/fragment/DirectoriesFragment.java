/*
 * Shows a directory of designers: a vertical carousel of business cards, an index strip beside it,
 * and a search box that hands keywords to a search screen. Data loads once, the first time the
 * fragment becomes visible. Star designers are fetched first and placed at the head of the card
 * list. The full directory, grouped by key, is then fetched and appended group by group. keyList
 * and arrayList are parallel lists holding each group's label and entries, and starCount plus the
 * group lengths map any card position to its index entry and back. View time, card taps and
 * searches are reported to Umeng analytics.
 */
package com.jason.spread.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.jason.spread.R;
import com.jason.spread.adapter.InBoxAdapter;
import com.jason.spread.adapter.IndexsAdapter;
import com.jason.spread.bean.BoxDesignerBean;
import com.jason.spread.bean.CharStatusBean;
import com.jason.spread.bean.DesignerListBean;
import com.jason.spread.mvp.presenter.BoxPre;
import com.jason.spread.mvp.presenter.impl.BoxPreImpl;
import com.jason.spread.mvp.view.activity.designer.DesignerActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.impl.BoxImpl;
import com.jason.spread.utils.other.PhoneInfoUtil;
import com.jason.spread.utils.other.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectoriesFragment extends Fragment implements BoxImpl, TextView.OnEditorActionListener {
    private Unbinder unbinder;
    private InBoxAdapter inBoxAdapter;
    private IndexsAdapter indexsAdapter;
    /**
     * One index label per group key of the directory JSON, with a selected flag; indexsAdapter
     * renders this same list, so changes need notifyDataSetChanged.
     */
    private List<CharStatusBean> keyList = new ArrayList<>();
    /**
     * Raw JSON array of each group, at the same index as its label in keyList; their lengths
     * convert between card positions and groups.
     */
    private List<JSONArray> arrayList = new ArrayList<>();
    /**
     * Backing list of inBoxAdapter: the starCount star designers first, then each group's
     * designers in keyList order.
     */
    private List<BoxDesignerBean> valueList = new ArrayList<>();
    private BoxPreImpl boxPre;
    /**
     * Number of star designers at the head of valueList; card positions below this belong to the
     * star entry rather than to any group.
     */
    private int starCount = 0;
    @BindView(R.id.root_directories)
    FrameLayout rootDirectories;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.in_box_card_view)
    CardView inBoxCardView;
    @BindView(R.id.char_parent)
    LinearLayout charParent;
    @BindView(R.id.box_char_tips)
    TextView boxCharTips;
    @BindView(R.id.in_box_recycle)
    RecyclerView inBoxRecycle;
    @BindView(R.id.indexes_recycler)
    RecyclerView indexesRecycler;
    @BindView(R.id.box_char_star)
    TextView boxCharStar;
    //是否首次可见，首次可见时才请求数据
    private boolean isFirstLoad = true;
    /**
     * Set when the fragment is shown and when it is hidden; their difference in milliseconds is
     * the reported view duration.
     */
    private long startLookTime, endLookTime;

    public DirectoriesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directories, container, false);
        unbinder = ButterKnife.bind(this, view);
        etSearch.setOnEditorActionListener(this);

        // Vertical carousel that zooms cards by their distance from the center and shows at most
        // six at once; CenterScrollListener settles a card in the center after scrolling.
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.VERTICAL, false,
                PhoneInfoUtil.dp2px(30));
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManager.setMaxVisibleItems(6);
        inBoxRecycle.setLayoutManager(layoutManager);
        inBoxRecycle.addOnScrollListener(new CenterScrollListener());

        inBoxAdapter = new InBoxAdapter(R.layout.item_in_box, valueList);
        // The position indexes valueList directly, so star cards and directory cards are handled
        // alike; the user id is logged and passed to DesignerActivity as "userID".
        inBoxAdapter.setOnItemClickListener((adapter, view1, position) -> {
            //统计点击设计师联系方式次数
            HashMap<String, String> map = new HashMap<>();
            map.put("BusinessCard_userId", String.valueOf(valueList.get(position).getUserId()));
            MobclickAgent.onEvent(getActivity(), "BusinessCard_Click",map);
            startActivity(new Intent(getActivity(), DesignerActivity.class)
                    .putExtra("userID", valueList.get(position).getUserId()));
        });
        inBoxRecycle.setAdapter(inBoxAdapter);
        // Runs on every scroll, including the ones started by tapping an index, so the strip
        // always follows the centred card.
        inBoxRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //初始化字符状态集合,重置点击事件状态
                for (CharStatusBean statusBean : keyList) {
                    statusBean.setStatus(false);
                }

                int pos = layoutManager.getCenterItemPosition();
                boxCharStar.setBackground(getResources().getDrawable(R.drawable.bg_char_nor));
                //位置超出星标个数时，选中当前位置所在分组的索引，否则选中星标
                if (pos >= starCount) {
                    int totalCount = starCount;
                    // Adds group sizes to the star count until the running end passes pos.
                    // Example: starCount 3, sizes 2, 4, 1, pos 6: group 0 ends at 5, which is not
                    // past 6, so the total becomes 5; group 1 ends at 9 > 6, so keyList[1] is
                    // marked. A pos beyond every group marks nothing.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (totalCount + arrayList.get(i).length() > pos) {
                            keyList.get(i).setStatus(true);
                            break;
                        } else {
                            totalCount += arrayList.get(i).length();
                        }
                    }
                } else {
                    boxCharStar.setBackground(getResources().getDrawable(R.drawable.bg_char));
                }
                // Statuses were changed in place, so the strip must be redrawn to show them.
                indexsAdapter.notifyDataSetChanged();
            }
        });

        // The index strip is laid out as a single column, with entries spread evenly along its
        // height.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.COLUMN); //FlexDirection.COLUMN
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        indexesRecycler.setLayoutManager(flexboxLayoutManager);

        //索引流式布局
        indexsAdapter = new IndexsAdapter(R.layout.item_char, keyList);
        indexesRecycler.setAdapter(indexsAdapter);
        // Scrolls the carousel to the first card of the tapped group and flashes its label; the
        // scroll listener then recomputes the selection from whichever card ends up centred.
        indexsAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            String key = keyList.get(position).getLabel();
            getPersonByKey(key);
            doAnim(key);
            boxCharStar.setBackground(getResources().getDrawable(R.drawable.bg_char_nor));
            //点击当前索引更改样式重置其他索引为默认样式，其他样式同理
            for (CharStatusBean statusBean : keyList) {
                statusBean.setStatus(false);
            }
            keyList.get(position).setStatus(true);
            indexsAdapter.notifyDataSetChanged();
        });

        // The star designers occupy the head of valueList, so scrolling to position 0 shows them.
        boxCharStar.setOnClickListener(v -> {
            doAnim("*");
            inBoxRecycle.scrollToPosition(0);
            boxCharStar.setBackground(getResources().getDrawable(R.drawable.bg_char));
            //点击默认索引更改样式重置其他索引为默认样式,其他样式同理
            for (CharStatusBean statusBean : keyList) {
                statusBean.setStatus(false);
            }
            indexsAdapter.notifyDataSetChanged();
        });
        return view;
    }

    /**
     * Puts the label in the tip overlay and fades it from opaque to transparent over 1500 ms. It
     * then sets it to GONE so it takes no layout space. Each call builds a new animator that
     * starts again from full opacity.
     */
    private void doAnim(String key) {
        boxCharTips.setText(key);
        boxCharTips.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(boxCharTips, "alpha", 1f, 0f);
        animator.setDuration(1500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                boxCharTips.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * The first visible call triggers the only data load; isFirstLoad then stays false. Each hide
     * reports the time since the last show, as a string.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//可见时开始计时
            startLookTime = System.currentTimeMillis();
            if (isFirstLoad) {//第一次进入加载数据
                initData();
            }
            isFirstLoad = false;//第二次不在执行请求
        } else {//离开时统计停留时长
            endLookTime = System.currentTimeMillis();
            MobclickAgent.onEvent(getActivity(), "DesignerAddress_duration",
                    String.valueOf(endLookTime - startLookTime));
        }
    }

    /**
     * Creates the presenter lazily, with this fragment as its callback, and starts the load chain
     * with the star designers only.
     */
    private void initData() {
        if (boxPre == null) {
            boxPre = new BoxPre(this);
        }
        boxPre.getStarDesigner();
    }

    /**
     * Second step of the load; data must be the text of a JSON object keyed by group label.
     */
    @Override
    public void getAllDesignerSuccess(Object data) {
        MobclickAgent.onEvent(getActivity(), "DesignerAddress_Page");
        getAllPerson(data);
    }

    /**
     * First step of the load; data is cast to DesignerListBean.DataBean, so any other type throws
     * ClassCastException. This is the only place valueList is cleared, so a reload restarts from
     * the stars.
     */
    @Override
    public void getStarDesignerSuccess(Object data) {
        if (valueList.size() > 0) {
            valueList.clear();
        }
        List<DesignerListBean.DataBean.ResultListBean> starList = ((DesignerListBean.DataBean) data).getResultList();
        starCount = starList.size();
        for (int i = 0; i < starCount; i++) {
            BoxDesignerBean designerBean = new BoxDesignerBean();
            designerBean.setUserId(starList.get(i).getUserId());
            designerBean.setHeadUrl(starList.get(i).getHeadUrl());
            designerBean.setName(starList.get(i).getName());
            designerBean.setMobile(starList.get(i).getMobile());
            designerBean.setDesc(starList.get(i).getSelfIntroduction());
            designerBean.setWechat(starList.get(i).getWechat());
            valueList.add(designerBean);
        }
        // The full directory is requested only after the stars are stored, so its entries are
        // appended behind them and group positions stay offset by starCount.
        boxPre.getAllDesigner();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    //处理数据集合
    private void getAllPerson(Object data) {
        try {
            JSONObject jsonObj = new JSONObject(data.toString());
            Iterator<String> it = jsonObj.keys();

            if (keyList.size() > 0) {
                keyList.clear();
            }
            if (arrayList.size() > 0) {
                arrayList.clear();
            }

            while (it.hasNext()) {
                String key = String.valueOf(it.next());
                keyList.add(new CharStatusBean(key, false));
                arrayList.add(jsonObj.getJSONArray(key));
            }
            indexsAdapter.notifyDataSetChanged();
            //初始化设置
            getPersonByKey("all");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //传all时加载全部设计师，否则滚动到该索引分组的起始位置
    private void getPersonByKey(String key) {
        // With "all", every group is parsed with Gson and appended to valueList, and pos stays 0.
        // Otherwise pos is starCount plus the sizes of the groups before the match, e.g. starCount
        // 3, sizes 2, 4, 1, third label gives 3+2+4 = 9. With no match pos stays 0; with duplicate
        // labels the last match wins.
        int pos = 0;//初始定位第一个
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                if ("all".equals(key)) {
                    JSONArray jsonArray = arrayList.get(i);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        //用gson解析
                        valueList.add(new Gson().fromJson(String.valueOf(jsonArray.getJSONObject(j)), BoxDesignerBean.class));
                    }
                    inBoxAdapter.notifyDataSetChanged();
                } else if (keyList.get(i).getLabel().equals(key)) {
                    pos = starCount;
                    for (int count = 0; count < i; count++) {
                        pos += (arrayList.get(count)).length();
                    }
                }
            }
            inBoxRecycle.scrollToPosition(pos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the search action; empty or whitespace-only input shows a toast. Returns false
     * in every case, so the event is reported as not consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyWord = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                ToastUtils.show(getString(R.string.please_input_key_word));
            } else {
                //统计设计师搜索点击事件
                HashMap<String, String> map = new HashMap<>();
                map.put("SearchBusinessCard_classify","设计师");
                MobclickAgent.onEvent(getActivity(), "SearchBusinessCard_Click",map);
                // Clears the box before leaving so it is empty on return; the keyword goes to
                // SearchActivity with type "designer".
                etSearch.setText("");
                startActivity(new Intent(getActivity(), SearchActivity.class)
                        .putExtra("keyWord", keyWord)
                        .putExtra("type", "designer"));
                PhoneInfoUtil.hideKeyBoard(getActivity(), etSearch);
            }
        }
        return false;
    }

    /**
     * Forwards pause and resume to Umeng session tracking through the host activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    /**
     * Releases the view fields bound in onCreateView; the binding throws IllegalStateException if
     * it is unbound twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

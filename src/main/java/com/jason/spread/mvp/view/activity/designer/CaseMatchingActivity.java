/*
 * Lets the user pick case-matching criteria and, optionally, a designer, then opens
 * MatchingResultActivity with them. initView sets up three lists and registers on the default
 * EventBus. initData asks MatchingPre for the category tree, which comes back through
 * getClassSuccess (or failed) to fill a single-choice first row, a dependent single-choice second
 * row and a lower list from part2. Picks arriving as MatchingChildEvent posts are kept by
 * onMatchingChildClick, and the designer comes back from SearchActivity through
 * DBUtil.DESIGNER_OF_CHOOSE. All choices live in the activity's fields until the start button
 * joins them into a comma-separated params extra.
 */
package com.jason.spread.mvp.view.activity.designer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jason.spread.R;
import com.jason.spread.adapter.CaseMatchingAdapter;
import com.jason.spread.adapter.CaseMatchingTopAdapter;
import com.jason.spread.adapter.CaseMatchingTopChildAdapter;
import com.jason.spread.bean.MatchingBean;
import com.jason.spread.event.MatchingChildEvent;
import com.jason.spread.mvp.presenter.MatchingPre;
import com.jason.spread.mvp.view.activity.BaseActivity;
import com.jason.spread.mvp.view.activity.other.SearchActivity;
import com.jason.spread.mvp.view.impl.MatchingImpl;
import com.jason.spread.utils.net.DBUtil;
import com.jason.spread.utils.other.CommonTitleUtil;
import com.jason.spread.utils.other.GlideUtil;
import com.jason.spread.utils.other.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CaseMatchingActivity extends BaseActivity implements MatchingImpl {

    @BindView(R.id.root_matching)
    RelativeLayout rootMatching;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.matching_start)
    TextView matchingStart;
    @BindView(R.id.qa_f_search)
    TextView qaFSearch;
    @BindView(R.id.recycler_view_top_parent)
    RecyclerView recyclerViewTopParent;
    @BindView(R.id.recycler_view_top_child)
    RecyclerView recyclerViewTopChild;
    @BindView(R.id.matching_top_parent)
    TextView matchingTopParent;
    @BindView(R.id.matching_top_child)
    TextView matchingTopChild;
    @BindView(R.id.matching_designer_head)
    CircleImageView matchingDesignerHead;
    @BindView(R.id.matching_designer_name)
    TextView matchingDesignerName;
    @BindView(R.id.matching_designer_intro)
    TextView matchingDesignerIntro;
    @BindView(R.id.matching_designer_parent)
    LinearLayout matchingDesignerParent;

    /**
     * Description of the selected first-row entry; an empty value means nothing is chosen and it
     * is left out of params.
     */
    private String topParentValue = "";
    /**
     * Description of the selected second-row entry; it is reset whenever the first-row choice
     * changes, because the second row is rebuilt.
     */
    private String topChildValue = "";
    /**
     * Holds one entry per parentId; a later pick under the same parentId overwrites the stored
     * name instead of adding a second entry.
     */
    private List<MatchingChildEvent> chooseList = new ArrayList<>();
    /**
     * designPrice and areaOfProject copy the picks for parentId "4" and "2" and are sent as their
     * own extras; both stay empty until such an event arrives.
     */
    private String designPrice = "";
    private String areaOfProject = "";
    /**
     * Id of the designer chosen through search; -1 is sent when none was chosen.
     */
    private int userId = -1;

    /**
     * Backing list of the second-row adapter; it is cleared and refilled in place so the adapter
     * built in getClassSuccess keeps seeing the same list object.
     */
    List<MatchingBean.DataBean.Part1Bean.ChildDictCodeVoListBeanXX.ChildDictCodeVoListBeanX.ChildDictCodeVoListBean> childList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_matching;
    }

    @Override
    protected void initView() {
        new CommonTitleUtil(rootMatching).setTitle(this, "案例匹配", true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // Flexbox wraps the option chips left to right into rows, centred vertically within each
        // row.
        FlexboxLayoutManager parentLayoutManager = new FlexboxLayoutManager(this);
        parentLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        parentLayoutManager.setJustifyContent(JustifyContent.FLEX_START); //子元素长度总和 < flexboxLayoutManager 长度时 设置子元素对齐方式
        parentLayoutManager.setAlignItems(AlignItems.CENTER);
        recyclerViewTopParent.setLayoutManager(parentLayoutManager);
        recyclerViewTopParent.setNestedScrollingEnabled(false);

        FlexboxLayoutManager childLayoutManager = new FlexboxLayoutManager(this);
        childLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        childLayoutManager.setJustifyContent(JustifyContent.FLEX_START); //子元素长度总和 < flexboxLayoutManager 长度时 设置子元素对齐方式
        childLayoutManager.setAlignItems(AlignItems.CENTER);
        recyclerViewTopChild.setLayoutManager(childLayoutManager);
        recyclerViewTopChild.setNestedScrollingEnabled(false);

        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The second row stays hidden even after getClassSuccess fills it; only a first-row click
        // whose entry has sub-groups makes it visible.
        matchingTopChild.setVisibility(View.GONE);
        recyclerViewTopChild.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The presenter reports back through getClassSuccess on success or failed with a message.
        new MatchingPre(this).getMatchingClass();
    }

    @OnClick({R.id.matching_start, R.id.qa_f_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.matching_start:

                // Order is first-row description, second-row description, then each chooseList
                // name in first-picked order, each followed by a comma. Example: "A", an empty
                // second row and picks X, Y give "A,X,Y," which is trimmed to "A,X,Y".
                String params = "";
                if (topParentValue.length() > 0) {
                    params = topParentValue + ",";
                }
                if (topChildValue.length() > 0) {
                    params = params + topChildValue + ",";
                }
                for (MatchingChildEvent event : chooseList) {
                    params = params + event.getChildName() + ",";
                }
                // Skipped when nothing is selected, so substring is never called with -1 on an
                // empty string.
                if (!TextUtils.isEmpty(params)) {
                    params = params.substring(0, params.length() - 1);
                }
                // type is passed on unchanged from this activity's own launch intent, defaulting
                // to 0.
                startActivity(new Intent(this, MatchingResultActivity.class)
                        .putExtra("params", params)
                        .putExtra("userId", userId)
                        .putExtra("designPrice", designPrice)
                        .putExtra("areaOfProject", areaOfProject)
                        .putExtra("type", getIntent().getIntExtra("type", 0))
                );

                break;
            case R.id.qa_f_search:
                // Request code 17 is the one onActivityResult checks; the chosen designer comes
                // back through DBUtil, not through the result intent.
                startActivityForResult(new Intent(this, SearchActivity.class)
                        .putExtra("type", "designer")
                        .putExtra("target", "back"), 17);
                break;
        }
    }

    @Override
    public void getClassSuccess(MatchingBean.DataBean bean) {
        matchingTopParent.setText(bean.getPart1().getDictName());

        CaseMatchingTopAdapter caseMatchingTopAdapter = new CaseMatchingTopAdapter(R.layout.item_matching_child, bean.getPart1().getChildDictCodeVoList(), this);

        // Bound to childList, which is still empty here and is filled further down.
        CaseMatchingTopChildAdapter caseMatchingTopChildAdapter = new CaseMatchingTopChildAdapter(R.layout.item_matching_child, childList, this);


        // First-row click: make the tapped entry the only selected one, record its description,
        // then rebuild the second row from that entry's first sub-group.
        caseMatchingTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (MatchingBean.DataBean.Part1Bean.ChildDictCodeVoListBeanXX bean1 : bean.getPart1().getChildDictCodeVoList()) {
                    bean1.setSelect(false);
                }
                bean.getPart1().getChildDictCodeVoList().get(position).setSelect(true);
                caseMatchingTopAdapter.notifyDataSetChanged();
                topParentValue = bean.getPart1().getChildDictCodeVoList().get(position).getDictDesc();

                // The old second-row selection is cleared and its entries dropped, since they
                // belong to the previous first-row choice.
                topChildValue = "";
                for (MatchingBean.DataBean.Part1Bean.ChildDictCodeVoListBeanXX.ChildDictCodeVoListBeanX.ChildDictCodeVoListBean bean1 : childList) {
                    bean1.setSelect(false);
                }
                childList.clear();
                caseMatchingTopChildAdapter.notifyDataSetChanged();
                // Only sub-group 0 of the tapped entry is used: its name becomes the row label and
                // its children become the chips.
                if (bean.getPart1().getChildDictCodeVoList().get(position).getChildDictCodeVoList().size() > 0) {
                    matchingTopChild.setVisibility(View.VISIBLE);
                    recyclerViewTopChild.setVisibility(View.VISIBLE);
                    matchingTopChild.setText(bean.getPart1().getChildDictCodeVoList().get(position).getChildDictCodeVoList().get(0).getDictName());

                    childList.addAll(bean.getPart1().getChildDictCodeVoList().get(position).getChildDictCodeVoList().get(0).getChildDictCodeVoList());
                    caseMatchingTopChildAdapter.notifyDataSetChanged();
                } else {
                    matchingTopChild.setVisibility(View.GONE);
                    recyclerViewTopChild.setVisibility(View.GONE);
                }
            }
        });

        recyclerViewTopParent.setAdapter(caseMatchingTopAdapter);


        // The initial second row mirrors first-row entry 0 without selecting anything; this needs
        // entry 0 to have at least one sub-group.
        matchingTopChild.setText(bean.getPart1().getChildDictCodeVoList().get(0).getChildDictCodeVoList().get(0).getDictName());

        childList.addAll(bean.getPart1().getChildDictCodeVoList().get(0).getChildDictCodeVoList().get(0).getChildDictCodeVoList());
        recyclerViewTopChild.setAdapter(caseMatchingTopChildAdapter);
        // Second-row click: single selection within childList, recording the description that goes
        // into params.
        caseMatchingTopChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (MatchingBean.DataBean.Part1Bean.ChildDictCodeVoListBeanXX.ChildDictCodeVoListBeanX.ChildDictCodeVoListBean bean1 : childList) {
                    bean1.setSelect(false);
                }
                childList.get(position).setSelect(true);
                caseMatchingTopChildAdapter.notifyDataSetChanged();

                topChildValue = childList.get(position).getDictDesc();
            }
        });


        CaseMatchingAdapter adapter = new CaseMatchingAdapter(R.layout.item_matching, bean.getPart2(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Keeps one entry per parentId in chooseList, replacing the stored name when that parentId is
     * already present. Example: picks ("2","a") then ("2","b") leave a single entry named "b".
     */
    @Subscribe
    public void onMatchingChildClick(MatchingChildEvent event) {
        boolean contain = false;
        for (MatchingChildEvent matchingChildEvent : chooseList) {
            if (matchingChildEvent.getParentId().equals(event.getParentId())) {
                contain = true;
                matchingChildEvent.setChildName(event.getChildName());
                break;
            }
        }
        if (!contain) {
            chooseList.add(event);
        }
        // Picks for parentId "2" and "4" are also copied into their own fields, so they reach the
        // result screen both inside params and as separate extras.
        if (event.getParentId().equals("2")) {
            areaOfProject = event.getChildName();
        }
        if (event.getParentId().equals("4")) {
            designPrice = event.getChildName();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity and holding a
        // reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shared static selection is read regardless of resultCode; when it is null, the
        // designer card and userId keep their previous state.
        if (requestCode == 17) {
            if (DBUtil.DESIGNER_OF_CHOOSE != null) {
                matchingDesignerParent.setVisibility(View.VISIBLE);
                GlideUtil.load(DBUtil.DESIGNER_OF_CHOOSE.getDesignerHeadUrl(), matchingDesignerHead);
                matchingDesignerName.setText(DBUtil.DESIGNER_OF_CHOOSE.getDesignerName());
                matchingDesignerIntro.setText(DBUtil.DESIGNER_OF_CHOOSE.getShopTitle());
                userId = DBUtil.DESIGNER_OF_CHOOSE.getUserId();
            }
        }
    }
}

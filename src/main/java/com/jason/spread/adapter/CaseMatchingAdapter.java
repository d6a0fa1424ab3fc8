/*
 * Binds each dictionary group to a row with the group's name and a nested flex list of its child
 * options, shown by CaseMatchingChildAdapter over that group's own child beans. Tapping an option
 * clears the select flag on every child in the group, sets it on the tapped one, redraws the
 * nested list so the child adapter recolors it, and posts a MatchingChildEvent on the default
 * EventBus. Selection state lives in the beans, so rebinding a group shows its last choice.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jason.spread.R;
import com.jason.spread.bean.MatchingBean;
import com.jason.spread.event.MatchingChildEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 案例匹配
 */
public class CaseMatchingAdapter extends BaseQuickAdapter<MatchingBean.DataBean.Part2Bean, BaseViewHolder> {

    private final Context context;

    public CaseMatchingAdapter(int layoutResId, @Nullable List<MatchingBean.DataBean.Part2Bean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatchingBean.DataBean.Part2Bean item) {
        TextView tv = helper.getView(R.id.item_matching_tv);
        tv.setText(item.getDictName());

        RecyclerView recyclerView = helper.getView(R.id.item_matching_recycler);
        // A new layout manager and child adapter are built on every bind, because a recycled row
        // may now show a different group; chips run left to right, start-aligned and vertically
        // centered.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        final CaseMatchingChildAdapter childAdapter = new CaseMatchingChildAdapter(R.layout.item_matching_child, item.getChildDictCodeVoList(), context);
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting one keeps at most one option selected per
                // group.
                for (MatchingBean.DataBean.Part2Bean.ChildDictCodeVoListBean bean : item.getChildDictCodeVoList()) {
                    bean.setSelect(false);
                }
                item.getChildDictCodeVoList().get(position).setSelect(true);
                childAdapter.notifyDataSetChanged();
                // The event carries the tapped child's parent code and description, read after the
                // flags change.
                EventBus.getDefault().post(new MatchingChildEvent(item.getChildDictCodeVoList().get(position).getParentDictCode(), item.getChildDictCodeVoList().get(position).getDictDesc()));
            }
        });
    }
}

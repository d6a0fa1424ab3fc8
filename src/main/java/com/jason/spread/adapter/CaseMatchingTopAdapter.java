/*
 * Draws one chip per top-level option bean from the first part of the matching data, coloring text
 * and background from the bean's select flag. Whoever owns the list must flip the flags and
 * refresh for a change to show.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.MatchingBean;

import java.util.List;

public class CaseMatchingTopAdapter extends BaseQuickAdapter<MatchingBean.DataBean.Part1Bean.ChildDictCodeVoListBeanXX, BaseViewHolder> {

    private final Context context;

    public CaseMatchingTopAdapter(int layoutResId, @Nullable List<MatchingBean.DataBean.Part1Bean.ChildDictCodeVoListBeanXX> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchingBean.DataBean.Part1Bean.ChildDictCodeVoListBeanXX item) {
        // Reuses the child chip's text view id, so the layout passed in must contain
        // item_matching_child_tv.
        TextView tv = helper.getView(R.id.item_matching_child_tv);
        tv.setText(item.getDictName());
        tv.setTextColor(Color.parseColor(item.isSelect() ? "#FFFFFF" : "#343434"));
        // Both branches set a drawable, so a recycled chip is always restyled.
        tv.setBackground(context.getResources().getDrawable(item.isSelect() ? R.drawable.bg_matching_item_bg_select : R.drawable.bg_matching_item_bg_no_select));
    }
}

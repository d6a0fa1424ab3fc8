/*
 * Draws one chip per deepest-level option bean of the first matching part, two list levels below
 * the top options. Text color and background follow the bean's select flag; the list's owner sets
 * the flags and refreshes.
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

public class CaseMatchingTopChildAdapter extends BaseQuickAdapter<MatchingBean.DataBean.Part1Bean.ChildDictCodeVoListBeanXX.ChildDictCodeVoListBeanX.ChildDictCodeVoListBean, BaseViewHolder> {

    private final Context context;

    public CaseMatchingTopChildAdapter(int layoutResId, @Nullable List<MatchingBean.DataBean.Part1Bean.ChildDictCodeVoListBeanXX.ChildDictCodeVoListBeanX.ChildDictCodeVoListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchingBean.DataBean.Part1Bean.ChildDictCodeVoListBeanXX.ChildDictCodeVoListBeanX.ChildDictCodeVoListBean item) {
        // Uses the same text view id as the other chip adapters, so the layout passed in must
        // contain item_matching_child_tv.
        TextView tv = helper.getView(R.id.item_matching_child_tv);
        tv.setText(item.getDictName());
        tv.setTextColor(Color.parseColor(item.isSelect() ? "#FFFFFF" : "#343434"));
        // Drawables come from the constructor's context, so that context must stay valid while
        // rows bind.
        tv.setBackground(context.getResources().getDrawable(item.isSelect() ? R.drawable.bg_matching_item_bg_select : R.drawable.bg_matching_item_bg_no_select));
    }
}

/*
 * Draws one option chip per child bean: the name as text, with text color and background drawable
 * chosen from the bean's select flag. It keeps no selection of its own; the parent adapter flips
 * the flags and calls notifyDataSetChanged, after which this rebind shows the new state.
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

//子card适配器
public class CaseMatchingChildAdapter extends BaseQuickAdapter<MatchingBean.DataBean.Part2Bean.ChildDictCodeVoListBean, BaseViewHolder> {

    private final Context context;

    public CaseMatchingChildAdapter(int layoutResId, @Nullable List<MatchingBean.DataBean.Part2Bean.ChildDictCodeVoListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchingBean.DataBean.Part2Bean.ChildDictCodeVoListBean item) {
        TextView tv = helper.getView(R.id.item_matching_child_tv);
        tv.setText(item.getDictName());
        // Color and background are set in both branches so a recycled chip never keeps the
        // previous item's look.
        tv.setTextColor(Color.parseColor(item.isSelect() ? "#FFFFFF" : "#343434"));
        tv.setBackground(context.getResources().getDrawable(item.isSelect() ? R.drawable.bg_matching_item_bg_select : R.drawable.bg_matching_item_bg_no_select));
    }
}

/*
 * Renders a row of text tabs from tab beans, coloring the selected tab dark and the others light
 * gray, and enlarging the last tab.
 */
package com.jason.spread.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.WorkDetailTabBean;

import java.util.List;

public class WorkDetailTabAdapter extends BaseQuickAdapter<WorkDetailTabBean, BaseViewHolder> {

    /**
     * Item count captured once in the constructor, so the enlarged tab stays at this position even
     * if the list later changes.
     */
    private int size = 0;

    public WorkDetailTabAdapter(int layoutResId, List<WorkDetailTabBean> data) {
        super(layoutResId, data);
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkDetailTabBean item) {
        TextView tab = helper.getView(R.id.item_work_detail_tab);
        tab.setText(item.getTab());
        // Colors follow each bean's select flag, so selection changes by updating the beans and
        // rebinding.
        tab.setTextColor(Color.parseColor(item.isSelect() ? "#2B2B2C" : "#D7D7D7"));
        // the last tab is shown larger
        tab.setTextSize(helper.getAdapterPosition() == size - 1 ? 30 : 14);
    }
}

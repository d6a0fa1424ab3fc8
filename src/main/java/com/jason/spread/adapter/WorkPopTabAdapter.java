/*
 * Renders tab labels for a popup, showing the selected tab in light yellow at 14sp and the others
 * in white at 12sp, using the same item view id as the detail tab row.
 */
package com.jason.spread.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.WorkDetailTabBean;

import java.util.List;

public class WorkPopTabAdapter extends BaseQuickAdapter<WorkDetailTabBean, BaseViewHolder> {

    private int size = 0;

    public WorkPopTabAdapter(int layoutResId, List<WorkDetailTabBean> data) {
        super(layoutResId, data);
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkDetailTabBean item) {
        TextView tab = helper.getView(R.id.item_work_detail_tab);
        tab.setText(item.getTab());
        tab.setTextColor(Color.parseColor(item.isSelect() ? "#EFDD9A" : "#FFFFFF"));
        // Here the text size marks the selection, unlike the detail tabs, which enlarge only the
        // last position.
        tab.setTextSize(item.isSelect() ? 14 : 12);
    }
}

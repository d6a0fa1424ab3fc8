/*
 * Shows each CharStatusBean's label in a TextView and chooses between two background drawables
 * according to the bean's boolean status.
 */
package com.jason.spread.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.MyApplication;
import com.jason.spread.R;
import com.jason.spread.bean.CharStatusBean;

import java.util.List;

public class IndexsAdapter extends BaseQuickAdapter<CharStatusBean, BaseViewHolder> {
    public IndexsAdapter(int layoutResId, @Nullable List<CharStatusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CharStatusBean item) {
        TextView tv = helper.getView(R.id.item_char);
        tv.setText(item.getLabel());
        // The background is set in both branches on every bind, so a recycled view never keeps the
        // drawable of the item it showed before.
        tv.setBackground(MyApplication.getApplication().getResources().getDrawable(item.isStatus() ? R.drawable.bg_char : R.drawable.bg_char_nor));
    }
}

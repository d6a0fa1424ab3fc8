/*
 * Shows a list of plain strings, putting each one into the item_custom_list_tv text view of the
 * layout given to the constructor.
 */
package com.jason.spread.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;

import java.util.List;

public class CustomTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CustomTagAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only sets text; no tap handling is attached here.
        helper.setText(R.id.item_custom_list_tv, item);
    }
}

/*
 * Every bind takes the label, text colour, background and click handler from the map and the
 * position. Changing a map entry and notifying is therefore the only way to restyle a chip.
 * Recycled views never keep a previous chip's look, because all of these are reset each time.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;

import java.util.HashMap;
import java.util.List;

/**
 * Choice chips: each entry shows its "style" label, highlighted while its "selected" flag is true.
 * A tap only reports the position; the listener changes the flags.
 */
public class AwStyleAdapter extends BaseQuickAdapter<HashMap<String, Object>, BaseViewHolder> {
    private final Context context;
    private OnSubItemClick onSubItemClick;

    public AwStyleAdapter(Context context, List<HashMap<String, Object>> data) {
        super(R.layout.item_aw_style, data);
        this.context = context;
    }

    public void setOnSubItemClick(OnSubItemClick onSubItemClick) {
        this.onSubItemClick = onSubItemClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, HashMap<String, Object> item) {
        // Only a Boolean true counts; a missing key, a null or any other type leaves the chip
        // unselected.
        boolean selected = Boolean.TRUE.equals(item.get("selected"));
        TextView tv = helper.getView(R.id.item_aw_style_tv);
        // String.valueOf turns a missing "style" into the text "null" instead of throwing.
        tv.setText(String.valueOf(item.get("style")));
        tv.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#343434"));
        tv.setBackground(context.getResources().getDrawable(selected ? R.drawable.bg_matching_item_bg_select : R.drawable.bg_matching_item_bg_no_select));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at tap time, so it matches the current data after inserts
                // or removals.
                onSubItemClick.OnSubItemClick(helper.getAdapterPosition());
            }
        });
    }

    public interface OnSubItemClick {
        void OnSubItemClick(int position);
    }
}

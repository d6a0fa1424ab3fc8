/*
 * Draws the buyer-side navigation labels. The selected label gets dark red text and a selected
 * background, and the others get grey text and a plain background. Selection comes from each
 * bean's isSelect flag, so the caller changes the flags and refreshes the adapter to move the
 * highlight.
 */
package com.jason.spread.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.spread.R;
import com.jason.spread.bean.UserBuyNavigationBean;

import java.util.List;

public class UserBuyNavigationAdapter extends BaseQuickAdapter<UserBuyNavigationBean, BaseViewHolder> {
    /**
     * Used only to look up the background drawables.
     */
    Context context;
    public UserBuyNavigationAdapter(int layoutResId, @Nullable List<UserBuyNavigationBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBuyNavigationBean item) {
        TextView label=helper.getView(R.id.item_user_buy_navigation_label);
        label.setText(item.getLabel());
        label.setTextColor(Color.parseColor(item.isSelect()?"#A22E1A":"#858585"));
        // Background and colour are both set on every bind, so a recycled label never keeps the
        // previous item's selected look.
        label.setBackground(context.getResources().getDrawable(item.isSelect()?R.drawable.bg_user_buy_navigation_line:R.drawable.bg_user_buy_navigation_line_nor));
    }
}
